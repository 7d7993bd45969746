/*
 * Holds a city-list response: result code and info, plus cities grouped under a letter, each city
 * with an area id and a name.
 */
package com.caldadex.zhaomi.model.bean;

import java.util.List;

public class CityList {


    public String code;
    public String info;

    public List<DataBean> data;

    public static class DataBean {
        public String letter;

        public List<CitiesBean> cities;

        public static class CitiesBean {
            public String area_id;
            public String area_name;
        }
    }
}
