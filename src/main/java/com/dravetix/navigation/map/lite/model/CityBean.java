/*
 * Mirrors a nested response shaped like the sample below: a status plus a data object whose
 * allRealtimeCity list holds one entry per city. Reading a city means walking getData(), then
 * getAllRealtimeCity(), then each entry, and each step can be null because nothing here
 * initializes the fields. The outer setters return void while the per-city setters return the
 * entry itself, so only the latter chain.
 */
package com.dravetix.navigation.map.lite.model;

import java.util.List;

public class CityBean {

    /**
     * data : {"allRealtimeCity":[{"cityId":"9010102","cityName":"武汉市","cityVersion":5,"hot":1,"pinyin":"w","supportSubway":1},{"cityId":"9010103","cityName":"大庆市","cityVersion":5,"hot":0,"pinyin":"d","supportSubway":0}]}
     * status : 1
     */

    private DataBean data;
    /**
     * Kept as a String, so a check against the sample value compares text, as in
     * "1".equals(getStatus()), not an int.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {
        private List<AllRealtimeCityBean> allRealtimeCity;

        public List<AllRealtimeCityBean> getAllRealtimeCity() {
            return allRealtimeCity;
        }

        public void setAllRealtimeCity(List<AllRealtimeCityBean> allRealtimeCity) {
            this.allRealtimeCity = allRealtimeCity;
        }

        public static class AllRealtimeCityBean {
            /**
             * cityId : 9010102
             * cityName : 武汉市
             * cityVersion : 5
             * hot : 1
             * pinyin : w
             * supportSubway : 1
             */

            private String cityId;
            private String cityName;
            private int cityVersion;
            /**
             * Plain int flag; in the sample entries it is 1 for one city and 0 for the other, and
             * an unset int reads as 0.
             */
            private int hot;
            private String pinyin;
            /**
             * Same 0/1 pattern as hot in the sample data; an unset value also reads as 0.
             */
            private int supportSubway;

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public int getCityVersion() {
                return cityVersion;
            }

            public int getHot() {
                return hot;
            }

            public String getPinyin() {
                return pinyin;
            }

            public int getSupportSubway() {
                return supportSubway;
            }

            public AllRealtimeCityBean setCityId(String cityId) {
                this.cityId = cityId;
                return this;
            }

            public AllRealtimeCityBean setCityName(String cityName) {
                this.cityName = cityName;
                return this;
            }

            public AllRealtimeCityBean setCityVersion(int cityVersion) {
                this.cityVersion = cityVersion;
                return this;
            }

            public AllRealtimeCityBean setHot(int hot) {
                this.hot = hot;
                return this;
            }

            public AllRealtimeCityBean setPinyin(String pinyin) {
                this.pinyin = pinyin;
                return this;
            }

            public AllRealtimeCityBean setSupportSubway(int supportSubway) {
                this.supportSubway = supportSubway;
                return this;
            }
        }
    }
}
