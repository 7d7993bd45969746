/*
 * Collects the server endpoints as string constants, each built by appending a path and query to
 * HOST. Each one is a static final String made only from literals and HOST, which makes it a
 * compile-time constant. The compiler copies such values into every class that uses them, so a
 * change here reaches those classes only after they are recompiled too. Most paths start with
 * "/index.php?", while a few start with "/?".
 */
package com.caldadex.zhaomi.model.http;

/**
 * Holds only public static constants and no instance state; callers refer to them through the
 * class name.
 */
public class ApiUrl {

    /**主机地址*/
    public static final String HOST = "https://api.server.example";
    /**用户登录*/
    public static final String LOGIN = HOST + "/index.php?m=Member&c=Public&a=login";
    /**用户注册*/
    public static final String REG = HOST + "/index.php?m=Member&c=Public&a=reg";
    /**用户登出*/
    public static final String LOGOUT = HOST + "/index.php?m=User&c=Public&a=logout";
    /**实名认证*/
    public static final String CERTIFICATION = HOST + "/index.php?m=User&a=certification";
    /**实名信息*/
    public static final String REALNAME = HOST + "/index.php?m=User&a=realname";
    /**修改密码*/
    public static final String CHANGE_PASSWORD = HOST + "/?m=Member&c=Public&a=change_password";
    /**设置昵称*/
    public static final String SET_NICKNAME = HOST + "/?m=Member&a=set_nickname";
    /**修改支付密码*/
    public static final String CHANGE_PAY_PWD = HOST + "/?m=Member&c=index&a=change_pay_pwd";
    /**用户钱包*/
    public static final String ASSETS_LOG = HOST + "/index.php?m=Assets&a=assets_log";
    /**保存银行卡信息*/
    public static final String SAVE_BANK = HOST + "/index.php?m=Assets&a=save_bank";
    /**获取用户绑定银行卡信息*/
    public static final String GET_USER_BANK = HOST + "/index.php?m=Assets&a=get_user_bank";
    /**获取银行卡列表*/
    public static final String BANK_LIST = HOST + "/index.php?m=Assets&a=bank_list";
    /**
     * Sets m to Huami and a to phone_cost_list, without c. The constant's name matches the a value
     * in upper case, as do the four lines after it.
     */
    public static final String PHONE_COST_LIST = HOST + "/index.php?m=Huami&a=phone_cost_list";
    /**
     * Same m value, Huami, as PHONE_COST_LIST; only the a value differs, phone_recharge instead of
     * phone_cost_list.
     */
    public static final String PHONE_RECHARGE = HOST + "/index.php?m=Huami&a=phone_recharge";
    /**
     * Mirrors PHONE_COST_LIST under the same m value, Huami, with a set to traffic_cost_list.
     */
    public static final String TRAFFIC_COST_LIST = HOST + "/index.php?m=Huami&a=traffic_cost_list";
    /**
     * Pairs with TRAFFIC_COST_LIST the way PHONE_RECHARGE pairs with PHONE_COST_LIST: the m value
     * matches and only the a value changes.
     */
    public static final String TRAFFIC_RECHARGE = HOST + "/index.php?m=Huami&a=traffic_recharge";
    /**
     * Unlike the four lines above, this one also sets c, to Energy, under the m value User.
     */
    public static final String ENERGY_INFO = HOST + "/index.php?m=User&c=Energy&a=energy_info";
    /**提现*/
    public static final String WITHDRAWAL = HOST + "/index.php?m=Assets&a=withdrawal";
    /**top按钮接口*/
    public static final String GETNAVBUTTOMLIST = HOST + "/index.php?m=Local&c=ApiLocal&a=GetNavButtomList";
    /**top下推荐栏接口*/
    public static final String GETRECOMMENDLIST = HOST + "/index.php?m=Local&c=ApiLocal&a=GetRecommendList";
    /**获取城市列表*/
    public static final String CITY = HOST + "/index.php?m=system&c=index&a=getArea";

    /** ==========================充值接口===========================*/

    public static final String PAY = HOST + "/index.php?m=Pay";

    /** ==========================米说接口===========================*/

    /**获取米说*/
    public static final String APIMISHUO = HOST + "/index.php?m=Mishuo&c=ApiMishuo&a=mishuo_list";
    /**领取米说*/
    public static final String Get_Mishuo_bonus = HOST + "/index.php?m=Mishuo&c=ApiMishuo&a=Get_Mishuo_bonus";

    /** ==========================首页接口===========================*/
    /**多抢多证*/
    public static final String GET_PAGE_BONUS = HOST + "/index.php?m=Bonus&c=Bonus&a=get_page_bonus";
    /**
     * Shares the m and c values, both Bonus, with GET_PAGE_BONUS above; only the a value,
     * open_home_bonus, differs.
     */
    public static final String OPEN_HOME_BONUS = HOST + "/index.php?m=Bonus&c=Bonus&a=open_home_bonus";

    /** ==========================首页活动接口===========================*/
    /**获取历史中奖信息*/
    public static final String GET_CAPITAL_BONUS = HOST + "/index.php?m=Bonus&c=Bonus&a=get_capital_bonus";
    /**获取用户列表*/
    public static final String GET_USER_LIST = HOST + "/index.php?m=Bonus&c=Bonus&a=get_user_list";
    /**
     * Uses the same m and c values, Bonus, as GET_CAPITAL_BONUS and GET_USER_LIST above, with a
     * set to open_capital_bonus.
     */
    public static final String OPEN_CAPITAL_BONUS = HOST + "/index.php?m=Bonus&c=Bonus&a=open_capital_bonus";


    /** ==========================我要发活动接口===========================*/
    /**报名*/
    public static final String ENTER = HOST + "/index.php?m=Ad&c=Capital&a=enter";
    /**读取活动内容*/
    public static final String GET_CAPITAL = HOST + "/index.php?m=Ad&c=Capital&a=get_capital";
    /**查看广告证详情*/
    public static final String GET_DETAILS = HOST + "/index.php?m=Ad&c=Capital&a=get_details";
    /**募资活动分享通知微信端*/
    public static final String SHARE_NOTICE = HOST + "/index.php?m=System&a=share_notice";
    /**爹地广告*/
    public static final String RECOMMEND = HOST + "/index.php?m=Ad&a=recommend";
    /**总封证数与最新20状态*/
    public static final String TOTAL = HOST + "/index.php?m=System&c=Index&a=total";
    /**我要发模板信息*/
    public static final String WANTT_SEND_BONUS = HOST + "/index.php?a=want_send_bonus";
    /**查询我要发广告证状态*/
    public static final String GET_HOME_BONUS = HOST + "/index.php?m=Bonus&c=Bonus&a=get_home_bonus";
    /**获取广告证*/
    public static final String INDEX_DETAILS_VIEW = HOST + "/index.php?m=Bonus&c=Index&a=details_view#id=";
    /**查看已领取的广告证列表*/
    public static final String GET_RECEIVE_BONUS = HOST + "/index.php?m=Bonus&c=Bonus&a=get_receive_bonus_list";

    /** ==========================积分页===========================*/
    /**排行榜*/
    public static final String RANKING = HOST + "/index.php?m=Ad&c=Capital&a=get_ranking_list";

    /** ==========================系统消息===========================*/
    /**上传文件*/
    public static final String UPLOAD = HOST + "/index.php?m=System&c=Upload&a=upload";
    /**短信*/
    public static final String SEND_SMS = HOST + "/index.php?m=System&a=send_sms";
    /**分享*/
    public static final String SHARE = HOST + "/index.php?m=System&a=share";

    /**==========================分类活动===========================*/
    /**  分类活动列表*/
    public static final String COUPONS_TYPE = HOST + "/index.php?m=Bonus&c=Coupons&a=coupons_type";
    /**  领取分类活动*/
    public static final String GET_COUPONS_LIST = HOST + "/index.php?m=Bonus&c=Coupons&a=get_coupons_list";
    /**  领取红包记录*/
    public static final String GET_YOU_LIST = HOST + "/index.php?m=Bonus&c=Coupons&a=get_you_list";
    /**个人资料页*/
    public static final String USER_INFO = HOST + "/index.php?m=Member&c=index&a=user_info";

    /**
     * Ends in "#id=", like INDEX_DETAILS_VIEW and DETAILS_VIEW. Anything appended lands in the URL
     * fragment, not in the query. HTTP clients do not send the fragment in the request, so the
     * value stays on the client side.
     */
    public static final String YOU_DETAILS_VIEW = HOST + "/index.php?m=Bonus&c=Coupons&a=you_details_view#id=";

    /**==========================广告证记录===========================*/
    public static final String GET_COUPONS_DETAIL = HOST + "/index.php?m=Bonus&c=Coupons&a=get_coupons_detail";

    /**==========================添加头像===========================*/
    public static final String PORTRAIT = HOST + "/index.php?m=Member&c=Index&a=portrait";

    /**==========================优惠券===========================*/
    /**获取优惠券类别*/
    public static final String DISCARD_LIST = HOST + "/index.php?m=Bonus&c=Coupons&a=discard_list";
    /**兑换优惠券*/
    public static final String EXCHANGE = HOST + "/index.php?m=Bonus&c=Coupons&a=exchange";
    /**优惠券交易记录*/
    public static final String GET_DAI_LIST = HOST + "/index.php?m=Bonus&c=Coupons&a=get_dai_list";
    /**优惠券-宝币兑换米币*/
    public static final String MI_TO_CASH = HOST + "/index.php?m=Bonus&c=Bonus&a=mi_to_cash";
    /**一元夺宝*/
    public static final String GET_ONEYUAN_LIST = HOST + "/index.php?m=Easymall&c=MyEasymall&a=get_oneyuan_list";

    /**优惠券发布*/
    public static final String SALE = HOST + "/index.php?m=Bonus&c=Coupons&a=sale";
    /**转高券管理列表*/
    public static final String SALE_LIST = HOST + "/index.php?m=Bonus&c=Coupons&a=sale_list";
    /**优惠券详情*/
    public static final String DETAILS_VIEW = HOST + "/index.php?m=Bonus&c=Coupons&a=details_view#id=";
    /**优惠券购买Panda币接口*/
    public static final String BUY = HOST + "/index.php?m=Bonus&c=Coupons&a=buy";

    /**======================================================*/
    /**获取聊天消息*/
    public static final String GET_MSG = HOST + "/index.php?m=Chat&a=get_message";

    /**
     * Paired with GET_MSG: the m value, Chat, is the same, only a differs, and neither sets c.
     */
    public static final String SEND = HOST + "/index.php?m=Chat&a=send";
}
