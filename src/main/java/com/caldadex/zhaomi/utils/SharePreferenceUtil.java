/*
 * Wraps the app's default SharedPreferences to store and read user data as strings. The
 * constructor fills two static fields that every static method then uses, so an instance must be
 * created with a Context before any put or get call, or those calls hit null fields. Writes go
 * through commit, which saves synchronously before it returns.
 */
package com.caldadex.zhaomi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.caldadex.zhaomi.model.bean.User;

public class SharePreferenceUtil {
    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor meditor;


    public SharePreferenceUtil(Context mContext) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        meditor = mPreferences.edit();
    }

    //存储数据
    public static void put(String key, String values) {
        meditor.putString(key, values);
        meditor.commit();

    }

    //读取数据
    public static String get(String key) {
        // A missing key yields an empty string rather than null, and the named getters below
        // follow the same rule.
        return mPreferences.getString(key, "");
    }

    //用户key获取
    public static String get_user_key() {

        return mPreferences.getString("user_key", "");
    }

    //头像链接获取
    public static String getAvatar() {

        return mPreferences.getString("avatar", "");
    }

    //手机号码
    public static String getPhone() {

        return mPreferences.getString("phone", "");
    }

    //红包ID
    public static String get_bonus_id() {
        return mPreferences.getString("bonus_id", "");
    }

    //删除SharePre中的所有数据
    public static void del_user_date() {
        // Clears every key in this file, not only the user fields, so the stored bonus_id is wiped
        // too.
        mPreferences.edit().clear().commit();

    }

    //存入用户信息
    public static void put_user_date(User user) {
        {

            // All thirteen fields are staged on the shared editor and saved in one commit; a null
            // field removes its key rather than storing a value.
            meditor.putString("password", user.password);
            meditor.putString("avatar", user.avatar);
            meditor.putString("balance", user.balance);
            meditor.putString("open_key", user.open_key);
            meditor.putString("phone", user.phone);
            meditor.putString("realname", user.realname);
            meditor.putString("uid", user.uid);
            meditor.putString("nickname", user.nickname);
            meditor.putString("birthday", user.birthday);
            meditor.putString("sex", user.sex);
            meditor.putString("user_key", user.user_key);
            meditor.putString("mi_account", user.mi_account);
            meditor.putString("coupons", user.coupons);
            meditor.commit();


        }
    }

    public static void put_bonus_id(String bonus_id) {
        meditor.putString("bonus_id", bonus_id);
        meditor.commit();

    }


}
