/*
 * Holds app-wide constants: string action names that signal sign-out, login, coupon and voucher
 * refreshes, profile updates and registration completion; the avatar directory on external
 * storage; and request codes for setting an avatar. AvatarDir is not final, so it can be
 * reassigned at runtime.
 */
package com.caldadex.zhaomi.utils;

import android.annotation.SuppressLint;

/**
 * 全局常量配置类
 */
@SuppressLint("SdCardPath")
public class Constants
{  //action
   //用户退出或切换账号action
   public  static final  String  ACTION_USER_SIGN_OUT = "user_sign_out";
   //用户登录成功后实现其他页面跟随更新数据
   public  static final  String  ACTION_USER_POST_SUCCESS = "user_post_success";
   //看我的优惠券深度刷新的存储
   public  static final  String  ACTION_BUY_COUPON  = "buy_coupon";
   //卖我的优惠券深度刷新的存储
   public  static final  String  ACTION_SELL_COUPON  = "sell_coupon";
   //看我的话费深度刷新的存储
   public  static final  String  ACTION_BUY_VOUNCHER  = "buy_vouncher";
   //卖我的话费深度刷新的存储
   public  static final  String  ACTION_SELL_VOUNCHER  = "sell_vouncher";
   //用户个人信息更新
   public  static final  String  ACTION_USER_NICK_NAME  = "user_nick_name";
   //用户头像更新
   public  static final  String  ACTION_USER_PORTRAIT  = "user_portrait";
   //注册成功后，登录界面finish
   public  static final  String  ACTION_REGISTER_SUCCESS_FINISH  = "register.success.finish";

   //头像存储目录
   public  static String AvatarDir = "/sdcard/wanyixia/avatar/";

   //请求码
   public static final int REQUESTCODE_UPLOADAVATAR_CAMERA = 1;// 拍照
   /**
    * Keep the camera, gallery and crop codes distinct so each activity result can be matched to
    * the step that started it.
    */
   public static final int REQUESTCODE_UPLOADAVATAR_LOCATION = 2;// 从相册中选择
   public static final int REQUESTCODE_UPLOADAVATAR_CROP = 3;// 系统裁剪头像




}
