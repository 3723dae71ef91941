/*
 * Checks whether an int array holds only zeros; an empty array gives false.
 */
package com.dravetix.navigation.map.lite.util;

public class ArrayUtils {

    /**
     * 判断整型数组所有元素都为0
     * @param array：整型数组
     * @return true：所有元素都为0，false：不是所有元素都为0
     */
    public static boolean isAllZero(int[] array) {
        // A null array throws here.
        if (array.length < 1) {
            return false;
        }

        for (int i : array) {
            if (i != 0) {
                return false;
            }
        }

        return true;
    }
}
