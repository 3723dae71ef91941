/*
 * Wraps a single citylist array of city entries, each with a code, a name and a short spelling,
 * all kept as Strings. The setters return void, so unlike the route and POI models these calls
 * cannot be chained.
 */
package com.dravetix.navigation.map.lite.model;

import java.util.List;

public class CityCodeBean {

    private List<CitylistBean> citylist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<CitylistBean> citylist) {
        this.citylist = citylist;
    }

    public static class CitylistBean {
        /**
         * adcode : 141800
         * cityname : 临汾市
         * spell : lf
         */

        private String adcode;
        private String cityname;
        private String spell;

        public String getAdcode() {
            return adcode;
        }

        public String getCityname() {
            return cityname;
        }

        public String getSpell() {
            return spell;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public void setSpell(String spell) {
            this.spell = spell;
        }
    }
}
