/*
 * A letter group of cities, each nested entry with its own letter.
 */
package com.caldadex.zhaomi.model.bean;

import java.util.List;

public class City {

        public String letter;
        public List<CitiesBean> cities;

    public static class CitiesBean {
        public String area_id;
        public String area_name;
        public String letter;
    }

}
