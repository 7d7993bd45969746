/*
 * Trader item list response, carried on top of the shared response fields.
 */
package com.caldadex.zhaomi.model.bean;

import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;

import java.util.List;

/**
 * Extends the raw BaseApiResponse, so the inherited data field is typed Object.
 */
public class Ricetrader extends BaseApiResponse {


    /**
     * This field hides the inherited data of the same name. Code reading data through a Ricetrader
     * reference gets this list, while code going through a BaseApiResponse reference reads the
     * other, separate field.
     */
    public List<DataBean> data ;



    public static class DataBean {
        public String id;
        public String fromuser;
        public String img_src;
        public String content;
        public String catid;
        public String bonus_opend;
        public String bonus_num;
        public String c_id;
    }
}
