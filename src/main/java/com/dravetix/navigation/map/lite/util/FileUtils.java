/*
 * Static file helpers for recursive deletion, an external storage check, reading whole text files
 * and appending text. Reads decode bytes with the platform default charset and return null on any
 * failure. readFileText also returns null unless external storage is mounted and the file exists.
 * Errors are printed, not thrown.
 */
package com.dravetix.navigation.map.lite.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * The result reflects only the delete of the top file or directory, and a missing file gives
     * false; a child that cannot be deleted leaves the directory non-empty, so the final delete
     * returns false.
     */
    public static boolean deleteFile(File file) {
        boolean flag = false;
        if (file.exists()) {
            if (file.isFile()) {
                flag = file.delete();
            } else if (file.isDirectory()) {
                File[] children = file.listFiles();
                // 先删除子文件，目录为空后才能删除
                if (children != null) {
                    for (File child : children) {
                        deleteFile(child);
                    }
                }
                flag = file.delete();
            }
        }
        return flag;
    }

    public static boolean deleteFileByPath(String path) {
        File file = new File(path);
        return deleteFile(file);
    }

    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    public static String readAssetText(Context context, String filename) {
        String str = null;
        try {
            InputStream in = context.getResources().getAssets().open(filename);
            // The buffer is sized from available() and filled by one read call.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            // Decoded with the platform default charset, the same one writeFileText encodes with.
            str = new String(buffer);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String readFileText(File file) {
        String str = null;
        // Only files on mounted external storage are read; otherwise null comes back without
        // touching the file.
        if (isSdCardMounted()) {
            if (file.exists()) {
                try {
                    FileInputStream in = new FileInputStream(file);
                    int length = in.available();
                    byte[] buffer = new byte[length];
                    in.read(buffer);
                    str = new String(buffer);
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }

    /**
     * Creates missing parent directories and the file, then appends text; existing content is
     * kept.
     */
    public static void writeFileText(File file, String text) {
        if (!file.exists()) {
            try {
                File dir = file.getParentFile();
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        if (dir.exists()) {
                            dir.delete();
                        }
                    }
                }
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // true opens the stream in append mode, so repeated calls add to the end of the file.
            FileOutputStream out = new FileOutputStream(file, true);
            byte[] buffer = text.getBytes();
            out.write(buffer);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
