/*
 * A flat record of bonus, coupon and bank details. All of its fields are strings, including
 * amounts, prices and times.
 */
package com.caldadex.zhaomi.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's structure. Adding or
 * removing a field changes that id, and stored or sent instances written before the change then
 * fail to deserialize.
 */
public class Bonus implements Serializable {
    public String code;
    public String id;
    public String content;
    public String title;
    public String img;
    public String coupons_id;
    public String name;
    public String bonus_title;
    public String bonus_id;
    public String valid_date;
    public String price_unit;
    public String code_name;
    public String get_time;
    public String from;
    public String bonus_avatar;
    public String type;
    public String adb_time;
    public String add_time;
    public String amount;
    public String type_name;
    public String url;
    public String remark;
    public String price;
    public String content_type;
    public String qr_code;
    public String rule;
    public String merchant;
    public String card_number;
    public String bank;
    public String bank_name;
    public String ad_img;
    public String ad_url;
    public String price_amount;
}
