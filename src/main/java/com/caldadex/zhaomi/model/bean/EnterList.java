/*
 * Holds a response that lists entries, with a result code and info. Each entry in data carries
 * ids, text, a cover, status, type, start and end times, counts and a list of images. Every scalar
 * field is a String.
 */
package com.caldadex.zhaomi.model.bean;

import java.util.List;

public class EnterList {


    public String code;
    public String info;

    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String uid;
        public String title;
        public String content;
        public String cover;
        public String status;
        public String enter_type;
        public String enter_type_name;
        public String enter_time;
        public String end_enter_time;
        public String adb_id;
        public String add_time;
        public String count;
        public String total;

        public List<ImageBean> image;

        public static class ImageBean {
            public String url;
            public String img;
        }
    }
}
