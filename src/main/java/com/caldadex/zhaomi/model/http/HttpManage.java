/*
 * Sends the app's form-data POST requests to its backend, with one static method per endpoint.
 * Each method except City builds a RequestParams bound to the caller's HttpCycleContext, adds that
 * endpoint's form fields, and hands the params and a typed callback to okhttpfinal's
 * HttpRequest.post. The methods return void, so the response, in the model named by the callback's
 * type argument, reaches the caller only through that callback. The class holds no request state
 * of its own; OpenHomeBonus is the only method that reads a stored value, through
 * SharePreferenceUtil. Paged lists come in pairs that share one URL: a first-load call that sends
 * no page, or page "1", and a load-more call that sends the page number.
 */
package com.caldadex.zhaomi.model.http;

import cn.finalteam.okhttpfinal.HttpCycleContext;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.caldadex.zhaomi.app.App;
import com.caldadex.zhaomi.model.bean.Ricetrader;
import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;
import com.caldadex.zhaomi.model.http.model.BonusListReponse;
import com.caldadex.zhaomi.model.http.model.BonusReponse;
import com.caldadex.zhaomi.model.http.model.CapitalReponse;
import com.caldadex.zhaomi.model.http.model.ChatReponse;
import com.caldadex.zhaomi.model.http.model.CityReponse;
import com.caldadex.zhaomi.model.http.model.EnterCapitalReponse;
import com.caldadex.zhaomi.model.http.model.GetNavButtomReponse;
import com.caldadex.zhaomi.model.http.model.PayReponse;
import com.caldadex.zhaomi.model.http.model.RankingReponse;
import com.caldadex.zhaomi.model.http.model.ShareReponse;
import com.caldadex.zhaomi.model.http.model.UserResponse;
import com.caldadex.zhaomi.utils.SharePreferenceUtil;

import java.io.File;

/**
 * Every member is static, so callers use the class directly. Choosing a method fixes the URL, the
 * form fields and the response model the callback must accept.
 */
public class HttpManage {

    /**
     * These four fields are public static but not final, so any code can reassign them at run
     * time, and every later reader sees the new value.
     */
    public static String REG = "reg";

    public static String CHANGEPWD = "changePwd";

    public static String CHANGEPAYPWD = "changePayPwd";

    /**
     * This field holds the plain string "withdrawal". It is not the URL that Withdrawal posts to,
     * which comes from ApiUrl.WITHDRAWAL.
     */
    public static String WITHDRAWAL = "withdrawal";

    /**
     * 获取验证码
     *
     * @param phone
     * @param type            短信类型
     * @param Callback
     * @param httpCycleContext
     */
    public static void SendSms(String phone, String type, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BaseApiResponse> Callback) {

        // The params object is created first because every field below is added to it. Binding it
        // to httpCycleContext ties the request to the caller's context, so pass the context that
        // owns Callback.
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("phone", phone);
        // type is passed through unchanged as a string; nothing here checks it against a fixed set
        // of values.
        params.addFormDataPart("type", type);
        // Callback is typed with BaseApiResponse, the shared base model, rather than an
        // endpoint-specific one.
        HttpRequest.post("https://api.example/index.php?m=System&a=send_sms", params, Callback);
    }

    /**
     * 注册帐号
     *
     * @param phone
     * @param password         密码
     * @param code             验证码
     * @param sex              性别(男|女)
     * @param birthday         生日(xxxx-xx-xx)
     * @param httpCycleContext
     */
    public static void Reg(String phone, String password, String code, String sex, String birthday, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<UserResponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("phone", phone);
        // The password goes into the form exactly as the caller passes it; this method applies no
        // hashing or encoding.
        params.addFormDataPart("password", password);
        params.addFormDataPart("code", code);
        params.addFormDataPart("sex", sex);
        // birthday is sent as the raw string, and nothing in this method enforces the date shape
        // the doc asks for.
        params.addFormDataPart("birthday", birthday);
        // Reg and Login both use UserResponse as the callback type, so one handler shape can serve
        // either reply.
        HttpRequest.post("https://api.example/index.php?m=Member&c=Public&a=reg", params, Callback);
    }

    /**
     * 登录
     *
     * @param username         用户名
     * @param password         密码
     * @param httpCycleContext
     * @param Callback
     */
    public static void Login(String username, String password, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<UserResponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        // The account is sent under a field named username here, while Reg and the password-change
        // calls send a field named phone.
        params.addFormDataPart("username", username);
        params.addFormDataPart("password", password);
        HttpRequest.post("https://api.example/index.php?m=Member&c=Public&a=login", params, Callback);
    }

    /**
     * 获取用户信息
     *
     * @param httpCycleContext
     * @param Callback
     */
    public static void UserInfo(HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<UserResponse> Callback) {
        // No form fields are added, so no argument of this method selects which user's data comes
        // back.
        RequestParams params = new RequestParams(httpCycleContext);
        HttpRequest.post("https://api.example/index.php?m=Member&c=index&a=user_info", params, Callback);
    }

    /**
     * 更改密码
     *
     * @param phone             手机
     * @param code              验证码
     * @param password          密码
     * @param httpCycleContexts
     */
    public static void ChangePassword(String phone, String code, String password, HttpCycleContext httpCycleContexts, CaldadexHttpRequestCallback<BaseApiResponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContexts);
        params.addFormDataPart("phone", phone);
        params.addFormDataPart("code", code);
        params.addFormDataPart("password", password);
        // This call posts phone, code and password, the same three inputs ChangePayPwd takes, but
        // to a different action.
        HttpRequest.post("https://api.example/?m=Member&c=Public&a=change_password", params, Callback);
    }

    /**
     * 更新支付密码
     *
     * @param phone             手机号
     * @param code              验证码
     * @param password          密码
     * @param httpCycleContexts
     * @param Callback
     */
    public static void ChangePayPwd(String phone, String code, String password, HttpCycleContext httpCycleContexts, CaldadexHttpRequestCallback<BaseApiResponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContexts);
        params.addFormDataPart("phone", phone);
        params.addFormDataPart("code", code);
        // The new payment password goes under pay_pwd, not password, even though the method
        // parameter is named password. MI_TO_CASH and the recharge calls send a payment password
        // under the different key paypassword.
        params.addFormDataPart("pay_pwd", password);
        HttpRequest.post("https://api.example/?m=Member&c=index&a=change_pay_pwd", params, Callback);
    }

    /**
     * 上传头像
     *
     * @param file             上传的头像
     * @param httpCycleContext
     */
    public static void Portrait(File file, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<PayReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        // This adds a File part rather than a string value, so the image travels as a file in the
        // form body under the field name file.
        params.addFormDataPart("file", file);
        // The reply is typed as PayReponse, the same model that NickName and Pay use.
        HttpRequest.post("https://api.example/index.php?m=Member&c=Index&a=portrait", params, Callback);
    }

    /**
     * 设置昵称
     *
     * @param nickname
     * @param httpCycleContext
     * @param Callback
     */
    public static void NickName(String nickname, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<PayReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("nickname", nickname);
        // Only the nickname is posted; the reply uses PayReponse, as Portrait's does.
        HttpRequest.post("https://api.example/?m=Member&a=set_nickname", params, Callback);
    }

    /**
     * 获取首页奖励
     *
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetHomeBonus(HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        // No fields are sent. The reply is a single BonusReponse, the model that OpenHomeBonus,
        // GetPageBonus and GetCouponsDetail also use.
        HttpRequest.post("https://api.example/index.php?m=Bonus&c=Bonus&a=get_home_bonus", params, Callback);
    }

    /**
     * 打开奖金
     *
     * @param httpCycleContext
     * @param Callback
     */
    public static void OpenHomeBonus(HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        App.getSpUtil();
        // The id is not a method parameter. It is whatever SharePreferenceUtil.get_bonus_id()
        // returns at call time, so that stored value must already name the bonus to open before
        // this method runs.
        params.addFormDataPart("id", SharePreferenceUtil.get_bonus_id());
        HttpRequest.post("https://api.example/index.php?m=Bonus&c=Bonus&a=open_home_bonus", params, Callback);
    }

    /**
     * 获取页面奖励
     *
     * @param id
     * @param catid
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetPageBonus(String id, String catid, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("id", id);
        // id and catid form the same pair that Share and ShareNotice send.
        params.addFormDataPart("catid", catid);
        HttpRequest.post("https://api.example/index.php?m=Bonus&c=Bonus&a=get_page_bonus", params, Callback);
    }

    /**
     * 获取红包列表
     *
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetReceiveBonus(HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusListReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        // len fixes the page size at 10. This first-load overload sends no page field, which
        // leaves the starting page to the server.
        params.addFormDataPart("len", 10);
        HttpRequest.post("https://api.example/index.php?m=Bonus&c=Bonus&a=get_receive_bonus_list", params, Callback);
    }

    /**
     * 加载下一页红包列表
     *
     * @param page
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetReceiveBonus(int page, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusListReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("len", 10);
        // The URL and len match the no-page overload, with page added. For example, page 3 posts
        // len=10 and page=3, and the int is written into the form as text.
        params.addFormDataPart("page", page);
        HttpRequest.post("https://api.example/index.php?m=Bonus&c=Bonus&a=get_receive_bonus_list", params, Callback);
    }

    /**
     * 获取优惠券列表
     *
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetCouponsList(HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusListReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        // The coupon list follows the same paging scheme as the red-packet list above: len=10 and
        // no page on first load. Its reply also uses BonusListReponse.
        params.addFormDataPart("len", 10);
        HttpRequest.post("https://api.example/index.php?m=Bonus&c=Coupons&a=get_coupons_list", params, Callback);
    }

    /**
     * 加载下一页优惠券列表
     *
     * @param page
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetCouponsList(int page, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusListReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("len", 10);
        // Load-more for coupons: for example, page 2 posts len=10 and page=2 to the same
        // coupon-list URL.
        params.addFormDataPart("page", page);
        HttpRequest.post("https://api.example/index.php?m=Bonus&c=Coupons&a=get_coupons_list", params, Callback);
    }

    /**
     * 获取底部导航规则
     *
     * @param user_key  用户唯一识别标示（未发送）
     * @param catid     分类
     * @param Callback  回调
     */
    public static void GetNavButtomList(String user_key, String catid, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<GetNavButtomReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        // Only catid is posted.
        params.addFormDataPart("catid", catid);
        HttpRequest.post("https://api.example/index.php?m=Local&c=ApiLocal&a=GetNavButtomList", params, Callback);
    }

    /**
     * 获取推荐分类列表
     *
     * @param user_key          用户唯一识别标示（未发送）
     * @param catid             分类
     * @param sel_index         顶部导航状态参数
     * @param httpCycleContext
     * @param Callback          回调
     */
    public static void GetRecommendList(String user_key, String catid, String sel_index, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<GetNavButtomReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("catid", catid);
        // sel_index is sent as a string alongside catid, to the same ApiLocal controller as
        // GetNavButtomList. Both methods answer with GetNavButtomReponse.
        params.addFormDataPart("sel_index", sel_index);
        HttpRequest.post("https://api.example/index.php?m=Local&c=ApiLocal&a=GetRecommendList", params, Callback);
    }

    /**
     * 下拉刷新
     *
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetRicetradListRefresh(HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<Ricetrader> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        // Refresh sends no page field; GetRicetradListLoadMore posts to this same URL with page
        // added.
        HttpRequest.post("https://api.example/index.php?m=Mishuo&c=ApiMishuo&a=mishuo_list", params, Callback);
    }

    /**
     * 上拉加载更多
     *
     * @param page             页数
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetRicetradListLoadMore(int page, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<Ricetrader> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        // page is the only field here, and no len is sent, so the page size is whatever the server
        // returns.
        params.addFormDataPart("page", page);
        HttpRequest.post("https://api.example/index.php?m=Mishuo&c=ApiMishuo&a=mishuo_list", params, Callback);
    }

    /**
     * 下拉获取资本数据
     *
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetCapitalListRefresh(HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<CapitalReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        // Refresh sends page as the string "1", while GetCapitalListLoadMore sends an int. Both
        // arrive as the same text form value, so refresh always asks for page 1, and load-more
        // then continues with, for example, page 2.
        params.addFormDataPart("page", "1");
        HttpRequest.post("https://api.example/index.php?m=Ad&c=Capital&a=get_capital", params, Callback);
    }

    /**
     * 上拉加载获取下一页
     *
     * @param page             页码
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetCapitalListLoadMore(int page, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<CapitalReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("page", page);
        // This uses the same URL as the refresh call; only the page value differs.
        HttpRequest.post("https://api.example/index.php?m=Ad&c=Capital&a=get_capital", params, Callback);
    }

    /**
     * 获取资本详情
     *
     * @param id               资本ID
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetDeatatls(String id, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<EnterCapitalReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("id", id);
        // GetDeatatls and Enter both post a single id and use EnterCapitalReponse, differing only
        // in the action at the end of the URL.
        HttpRequest.post("https://api.example/index.php?m=Ad&c=Capital&a=get_details", params, Callback);
    }

    /**
     * 申请进入
     *
     * @param id               资本ID
     * @param httpCycleContext
     * @param Callback
     */
    public static void Enter(String id, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<EnterCapitalReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("id", id);
        HttpRequest.post("https://api.example/index.php?m=Ad&c=Capital&a=enter", params, Callback);
    }

    /**
     * 发送消息
     *
     * @param chat_id          对方的id
     * @param msg              消息内容
     * @param score            资本id
     * @param httpCycleContext
     * @param Callback
     */
    public static void Send(String chat_id, String msg, int score, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<ChatReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("chat_id", chat_id);
        params.addFormDataPart("msg", msg);
        // score is an int, unlike the string ids elsewhere in this class, and is written into the
        // form as text. GetMessage posts the same chat_id and score pair, without msg.
        params.addFormDataPart("score", score);
        HttpRequest.post("https://api.example/index.php?m=Chat&a=send", params, Callback);
    }

    /**
     * 获取消息
     *
     * @param chat_id          对方的id
     * @param score            资本id
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetMessage(String chat_id, int score, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<ChatReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("chat_id", chat_id);
        params.addFormDataPart("score", score);
        // Reading messages uses the same ChatReponse model as Send, so one handler can process the
        // reply from either call.
        HttpRequest.post("https://api.example/index.php?m=Chat&a=get_message", params, Callback);
    }

    /**
     * 排名
     *
     * @param id
     * @param page
     * @param httpCycleContext
     * @param Callback
     */
    public static void RanKing(String id, int page, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<RankingReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("id", id);
        params.addFormDataPart("page", page);
        // Ranking pages use len 12, not the 10 used by the bonus, coupon and asset lists. For
        // example, page 2 posts id, page=2 and len=12.
        params.addFormDataPart("len", 12);
        HttpRequest.post("https://api.example/index.php?m=Ad&c=Capital&a=get_ranking_list", params, Callback);
    }

    /**
     * 获取资产记录
     *
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetAssetsLog(HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusListReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        // The first load of asset records posts len=10 without page; the overload below posts to
        // the same URL.
        params.addFormDataPart("len", 10);
        HttpRequest.post("https://api.example/index.php?m=Assets&a=assets_log", params, Callback);
    }

    /**
     * 加载下一页资产记录
     *
     * @param page
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetAssetsLog(int page, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusListReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("page", page);
        HttpRequest.post("https://api.example/index.php?m=Assets&a=assets_log", params, Callback);
    }

    /**
     * 分享  获取链接地址
     *
     * @param catid
     * @param id               资本ID
     * @param httpCycleContext
     * @param Callback
     */
    public static void Share(String catid, String id, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<ShareReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("catid", catid);
        params.addFormDataPart("id", id);
        // Share returns a ShareReponse for the catid and id pair. ShareNotice then posts that same
        // pair along with channel and share_key.
        HttpRequest.post("https://api.example/index.php?m=System&a=share", params, Callback);
    }

    /**
     * 分享结果通知
     *
     * @param catid
     * @param id               id
     * @param channel          分享渠道
     * @param share_key
     * @param httpCycleContext
     * @param Callback
     */
    public static void ShareNotice(String catid, String id, String channel, String share_key, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<ShareReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("catid", catid);
        params.addFormDataPart("id", id);
        params.addFormDataPart("channel", channel);
        params.addFormDataPart("share_key", share_key);
        // share_key and channel are passed through as given. The reply uses the same ShareReponse
        // type as Share.
        HttpRequest.post("https://api.example/index.php?m=System&a=share_notice", params, Callback);
    }

    /**
     * 获取红包详细信息
     *
     * @param id
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetCouponsDetail(String id, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("id", id);
        // This posts id to the Coupons controller's detail action, and the reply uses the
        // single-item BonusReponse model rather than the list model.
        HttpRequest.post("https://api.example/index.php?m=Bonus&c=Coupons&a=get_coupons_detail", params, Callback);
    }

    /**
     * 充值
     *
     * @param total_fee        总费用
     * @param type             支付类型
     * @param httpCycleContext
     * @param Callback
     */
    public static void Pay(String total_fee, String type, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<PayReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        // total_fee is a string, so the amount's format is whatever the caller builds; this method
        // does no conversion or rounding.
        params.addFormDataPart("total_fee", total_fee);
        params.addFormDataPart("type", type);
        // The URL names only the Pay module with no a= action, and the reply is typed as
        // PayReponse.
        HttpRequest.post("https://api.example/index.php?m=Pay", params, Callback);
    }

    /**
     * 获取城市列表
     *
     * @param Callback
     */
    public static void City(CaldadexHttpRequestCallback<CityReponse> Callback) {
        // City is the only method here without RequestParams or a cycle context. It uses the
        // two-argument post with its URL from ApiUrl.CITY, so no form fields are sent and the
        // request is not bound to any caller's context.
        HttpRequest.post(ApiUrl.CITY, Callback);
    }

    /**
     * 获取用户银行卡
     *
     * @param httpCycleContext
     * @param Callback
     */
    public static void GetUserBank(HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        // No fields are sent; the reply for the user's bank card is typed as the single-item
        // BonusReponse.
        HttpRequest.post("https://api.example/index.php?m=Assets&a=get_user_bank", params, Callback);
    }

    /**
     * 获取银行列表
     *
     * @param httpCycleContext
     * @param Callback
     */
    public static void BANK_LIST(HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusListReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("page", "asdsa");
        params.addFormDataPart("page1", "asdsa");
        params.addFormDataPart("page2", "asdsa");
        HttpRequest.post("https://api.example/index.php?m=Assets&a=bank_list", params, Callback);
    }

    /**
     * 保存银行卡信息
     *
     * @param bank             银行类型中文
     * @param card_number      银行卡号
     * @param name             姓名
     * @param id_card          身份证号
     * @param httpCycleContext
     * @param Callback
     */
    public static void SAVE_BANK(String bank, String card_number, String name, String id_card, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusListReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("bank", bank);
        params.addFormDataPart("card_number", card_number);
        params.addFormDataPart("name", name);
        params.addFormDataPart("id_card", id_card);
        // All four values go out as plain strings. This method does no format checks on
        // card_number or id_card, so any checks must happen before the call.
        HttpRequest.post("https://api.example/index.php?m=Assets&a=save_bank", params, Callback);
    }

    /**
     * 获取话费列表数据
     *
     * @param httpCycleContext
     * @param Callback
     */
    public static void PHONE_COST_LIST(HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusListReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        // The phone-cost list is requested with no fields, unlike TRAFFIC_COST_LIST, which adds
        // the phone number.
        HttpRequest.post("https://api.example/index.php?m=Huami&a=phone_cost_list", params, Callback);
    }

    /**
     * 获取流量列表数据
     *
     * @param phone            手机号码
     * @param httpCycleContext
     * @param Callback
     */
    public static void TRAFFIC_COST_LIST(String phone, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusListReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("phone", phone);
        // Unlike PHONE_COST_LIST, this list request carries the phone number as its one field.
        HttpRequest.post("https://api.example/index.php?m=Huami&a=traffic_cost_list", params, Callback);
    }

    /**
     * 推荐列表刷新
     *
     * @param httpCycleContext
     * @param Callback
     */
    public static void RECOMMEND(HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusListReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        // The recommendation refresh posts no fields, and its reply uses the list model
        // BonusListReponse.
        HttpRequest.post("https://api.example/index.php?m=Ad&a=recommend", params, Callback);
    }

    /**
     * 获取资本奖金
     *
     * @param id               资本id
     * @param httpCycleContext
     * @param Callback
     */
    public static void GET_CAPITAL_BONUS(String id, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("id", id);
        // Only the capital id is posted, and the reply is a single BonusReponse.
        HttpRequest.post("https://api.example/index.php?m=Bonus&c=Bonus&a=get_capital_bonus", params, Callback);
    }

    /**
     * 惠米兑换现金
     *
     * @param mi_amount        米
     * @param paypassword      支付密码
     * @param httpCycleContext
     * @param Callback
     */
    public static void MI_TO_CASH(String mi_amount, String paypassword, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("mi_amount", mi_amount);
        params.addFormDataPart("paypassword", paypassword);
        // mi_amount is sent as a string exactly as given. The payment password goes under
        // paypassword, the same key the recharge calls use.
        HttpRequest.post("https://api.example/index.php?m=Bonus&c=Bonus&a=mi_to_cash", params, Callback);
    }

    /**
     * 充值话费
     * @param id
     * @param phone
     * @param paypassword
     * @param httpCycleContext
     * @param Callback
     */
    public static void PHONE_RECHARGE(String id, String phone, String paypassword, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("id", id);
        params.addFormDataPart("phone", phone);
        params.addFormDataPart("paypassword", paypassword);
        // PHONE_RECHARGE and TRAFFIC_RECHARGE post the same three fields, id, phone and
        // paypassword. They differ only in the action at the end of the URL.
        HttpRequest.post("https://api.example/index.php?m=Huami&a=phone_recharge", params, Callback);
    }

    /**
     * 充值流量
     * @param id
     * @param phone
     * @param paypassword
     * @param httpCycleContext
     * @param Callback
     */
    public static void TRAFFIC_RECHARGE(String id, String phone, String paypassword, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BonusReponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("id", id);
        params.addFormDataPart("phone", phone);
        params.addFormDataPart("paypassword", paypassword);
        // This is the traffic counterpart of PHONE_RECHARGE, with the same fields and the same
        // BonusReponse reply type.
        HttpRequest.post("https://api.example/index.php?m=Huami&a=traffic_recharge", params, Callback);
    }

    /**
     * 提现
     * @param money            提现金额
     * @param code             验证码
     * @param httpCycleContext
     * @param Callback
     */
    public static void Withdrawal(String money, String code, HttpCycleContext httpCycleContext, CaldadexHttpRequestCallback<BaseApiResponse> Callback) {
        RequestParams params = new RequestParams(httpCycleContext);
        params.addFormDataPart("money", money);
        // Only money and code are posted, both as strings; this method sends no phone or payment
        // password.
        params.addFormDataPart("code", code);
        // The URL comes from ApiUrl.WITHDRAWAL, a constant in another class, not from this class's
        // WITHDRAWAL field. The reply uses BaseApiResponse, like SendSms and the password changes.
        HttpRequest.post(ApiUrl.WITHDRAWAL, params, Callback);
    }
}
