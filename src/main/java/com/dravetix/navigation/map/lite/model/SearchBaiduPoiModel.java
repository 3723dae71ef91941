/*
 * Holds a place-search reply: a message, an int status and a result list of places. Each
 * ResultBean carries text fields and a nested LocationBean with the coordinates; every setter at
 * each level returns its own object, so building a reply chains calls. No field is set by default,
 * so the result list, any text field and the location can each be null.
 */
package com.dravetix.navigation.map.lite.model;

import java.util.List;

public class SearchBaiduPoiModel {

    private String message;
    /**
     * A primitive int, so an unset status reads as 0, never null.
     */
    private int status;
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public SearchBaiduPoiModel setMessage(final String message) {
        this.message = message;
        return this;
    }

    public SearchBaiduPoiModel setResult(final List<ResultBean> result) {
        this.result = result;
        return this;
    }

    public SearchBaiduPoiModel setStatus(final int status) {
        this.status = status;
        return this;
    }

    /**
     * One matched place; every identifier, including cityid and uid, is kept as a String.
     */
    public static class ResultBean {

        private String address;
        private String business;
        private String city;
        private String cityid;
        private String district;
        /**
         * Nested coordinates that start null, so check before calling getLat() or getLng() on
         * them.
         */
        private LocationBean location;
        private String name;
        private String tag;
        private String uid;

        public String getAddress() {
            return address;
        }

        public String getBusiness() {
            return business;
        }

        public String getCity() {
            return city;
        }

        public String getCityid() {
            return cityid;
        }

        public String getDistrict() {
            return district;
        }

        public LocationBean getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Returning this lets a caller build a whole entry in one expression, e.g. new
         * ResultBean().setName(n).setLocation(loc).
         */
        public ResultBean setAddress(final String address) {
            this.address = address;
            return this;
        }

        public ResultBean setBusiness(final String business) {
            this.business = business;
            return this;
        }

        public ResultBean setCity(final String city) {
            this.city = city;
            return this;
        }

        public ResultBean setCityid(final String cityid) {
            this.cityid = cityid;
            return this;
        }

        public ResultBean setDistrict(final String district) {
            this.district = district;
            return this;
        }

        public ResultBean setLocation(final LocationBean location) {
            this.location = location;
            return this;
        }

        public ResultBean setName(final String name) {
            this.name = name;
            return this;
        }

        public ResultBean setTag(final String tag) {
            this.tag = tag;
            return this;
        }

        public ResultBean setUid(final String uid) {
            this.uid = uid;
            return this;
        }

        /**
         * Latitude and longitude as boxed Double values, so either can be null.
         */
        public static class LocationBean {

            /**
             * Assigning getLat() straight to a primitive double unboxes it and throws
             * NullPointerException when it is null; check first.
             */
            private Double lat;
            private Double lng;

            public Double getLat() {
                return lat;
            }

            public Double getLng() {
                return lng;
            }

            public LocationBean setLat(final Double lat) {
                this.lat = lat;
                return this;
            }

            public LocationBean setLng(final Double lng) {
                this.lng = lng;
                return this;
            }
        }
    }
}
