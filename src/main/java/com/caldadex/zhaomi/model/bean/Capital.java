/*
 * Fundraising activity data, with its images held as a nested list of AdImagesBean.
 */
package com.caldadex.zhaomi.model.bean;

import java.util.List;

/**
 * 募资活动
 */
public class Capital {

    public String capital_id;
    public String amount;
    public String cover_image;
    public String title;
    /**
     * The only numeric field in the class; every other field is a string.
     */
    public long countdown;
    public String capital_type;
    public String bonus_num;
    /**
     * Each element supplies an img and a title string.
     */
    public List<AdImagesBean> ad_images;

    public String status;
    public String send_bonus_time;
    public String now_time;
    public String bonus_time;

    public String close_time;

    public String bonus_rule;
}
