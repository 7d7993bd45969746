/*
 * User account and profile data, all held as strings.
 */
package com.caldadex.zhaomi.model.bean;

public class User {

    /**
     * phone, password and coupons sit beside the profile fields below.
     */
    public String phone, password, coupons;
    public String uid, avatar, sex, user_key, open_key, nickname, birthday, realname, mi_account, balance;
    public String realname_status;
    public String phonecode;
}
