/*
 * Nested holders that mirror the JSON tree usefulnumber, then categoryList, then category, then
 * list. Each category pairs a name and a hasMore flag with its entries. Only the leaf ListBean is
 * Parcelable, so a single name and phone can travel in an Intent or Bundle while the outer levels
 * cannot. There are no setters anywhere, so a field holds only what the object was built or read
 * with, and a getter gives null or false for anything never filled.
 */
package com.dravetix.navigation.map.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The useful phone numbers, by category, as read from assets/usefulnumber.json. */
public class UsefulNumberModel {
    private UsefulNumber usefulnumber;

    public UsefulNumber getUsefulnumber() {
        return usefulnumber;
    }

    public static class UsefulNumber {
        private List<CategoryListBean> categoryList;

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public static class CategoryListBean {
            private CategoryBean category;

            public CategoryBean getCategory() {
                return category;
            }

            public static class CategoryBean {
                private String categoryName;
                private boolean hasMore;
                private List<ListBean> list;

                public String getCategoryName() {
                    return categoryName;
                }

                public boolean isHasMore() {
                    return hasMore;
                }

                public List<ListBean> getList() {
                    return list;
                }

                /** A named phone number. */
                public static class ListBean implements Parcelable {
                    private String name;
                    private String phone;

                    /**
                     * Reads the fields in the same order writeToParcel writes them, name then
                     * phone; changing the order on either side swaps the two values when the entry
                     * is rebuilt.
                     */
                    protected ListBean(Parcel in) {
                        name = in.readString();
                        phone = in.readString();
                    }

                    /**
                     * Android rebuilds a ListBean from a Parcel through this public static
                     * CREATOR; newArray gives typed arrays of the requested size.
                     */
                    public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                        @Override
                        public ListBean createFromParcel(Parcel in) {
                            return new ListBean(in);
                        }

                        @Override
                        public ListBean[] newArray(int size) {
                            return new ListBean[size];
                        }
                    };

                    public String getName() {
                        return name;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    @Override
                    public int describeContents() {
                        // 0 because the entry holds only two strings and no file descriptors.
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(name);
                        dest.writeString(phone);
                    }
                }
            }
        }
    }
}
