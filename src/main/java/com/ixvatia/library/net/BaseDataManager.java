/*
 * Wraps the server calls of CommonRequestClient.getServerAPI() behind one shared instance. Each
 * method packs its arguments into a key/value map, or passes a request object, and calls the
 * matching server method. Most methods then map the ResponseData wrapper to its payload with
 * ResponseDataFunc and hand the caller an Observable to subscribe to. getUserAgreement and
 * withdrawApply return the wrapper itself. The three WeChat calls send their maps to a URL the
 * caller supplies and return that reply as it comes. getStarDatas reads a local asset file instead
 * of calling the network.
 */
package com.ixvatia.library.net;

import android.content.Context;
import android.text.TextUtils;

import com.ixvatia.library.model.AppInfoBean;
import com.ixvatia.library.model.BannerBean;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.model.InviteUserBean;
import com.ixvatia.library.model.VersionInfoBean;
import com.ixvatia.library.module.earn.DayIncomeContentBean;
import com.ixvatia.library.module.earn.EarnGoldCoinBean;
import com.ixvatia.library.module.earn.EarnTaskBean;
import com.ixvatia.library.module.find.FindBean;
import com.ixvatia.library.module.login.LoginRequest;
import com.ixvatia.library.module.login.UserInfo;
import com.ixvatia.library.module.login.WeChatBean;
import com.ixvatia.library.module.login.WeChatUserInfo;
import com.ixvatia.library.module.login.YSAccountInfo;
import com.ixvatia.library.module.mine.MineParamBean;
import com.ixvatia.library.module.redpacket.RedPacketResponse;
import com.ixvatia.library.module.wallet.IncomeDayBean;
import com.ixvatia.library.module.wallet.withdraw.WithdrawBean;
import com.ixvatia.library.module.wallet.withdraw.WithdrawLimitBean;
import com.ixvatia.library.utils.AppUtil;
import com.ixvatia.library.utils.FromAssetsReadDataUtil;
import com.ixvatia.library.utils.StringUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseDataManager {

    /**
     * Set by getInstance; because the field is public, other code can also read or replace it
     * directly.
     */
    public static BaseDataManager mInstance;

    /**
     * The outer null test skips locking once an instance exists. The inner test repeats the check
     * while holding the lock on CommonRequestClient.class, so a thread that waited on the lock
     * sees the instance created by the thread before it.
     */
    public static BaseDataManager getInstance() {
        if (mInstance == null) {
            synchronized (CommonRequestClient.class) {
                if (mInstance == null) {
                    mInstance = new BaseDataManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * type is fixed at 1, and the caller's version name is sent as appVersion.
     */
    public Observable<VersionInfoBean> checkUpdate(String versionName) {
        Map<String, Object> params = new HashMap<>();
        params.put("type",1);
        params.put("appVersion", versionName);
        return CommonRequestClient.getServerAPI().checkUpdate(params)
                .map(new ResponseDataFunc<VersionInfoBean>());
    }

    public Observable<YSAccountInfo> login(LoginRequest loginRequest) {
        return CommonRequestClient.getServerAPI().login(loginRequest)
                .map(new ResponseDataFunc<YSAccountInfo>());
    }

    public Observable<String> loginOut(){
        return CommonRequestClient.getServerAPI().loginOut()
                .map(new ResponseDataFunc<String>());
    }

    /**
     * pageSize is sent under both pageSize and limit, and a categoryId of 0 leaves the category
     * key out. For example, (0, 2, 20) sends only page 2 and the two size keys set to 20.
     */
    public Observable<List<FindBean>> getDiscoveInfos(int categoryId,int page,int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("limit", pageSize);
        if ( categoryId != 0 ) {
            params.put("categoryId", categoryId);
        }
        return CommonRequestClient.getServerAPI().getDiscoveInfos(params)
                .map(new ResponseDataFunc<List<FindBean>>());
    }

    public Observable<List<FindBean>> secondDiscoveInfos(long parentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", parentId);
        return CommonRequestClient.getServerAPI().secondDiscoveInfos(params)
                .map(new ResponseDataFunc<List<FindBean>>());
    }

    public Observable<CommonDataBean> commonData() {
        return CommonRequestClient.getServerAPI().commonData()
                .map(new ResponseDataFunc<CommonDataBean>());
    }

    public Observable<String> submitFeedback( String content, String contact) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("contactWay", contact);
        return CommonRequestClient.getServerAPI().submitFeedback(params)
                .map(new ResponseDataFunc<String>());
    }

    /**
     * The whole ResponseData is returned without ResponseDataFunc, so the caller has to unwrap it.
     */
    public Observable<ResponseData<FindBean>> getUserAgreement(String module) {
        Map<String, Object> params = new HashMap<>();
        params.put("param",module);
        return CommonRequestClient.getServerAPI().getUserAgreement(params);
    }


    /**
     * Sends the app id and secret from StringUtil, the code and grant_type authorization_code to
     * the given url. The reply is returned without passing through ResponseDataFunc.
     */
    public Observable<WeChatBean> weChatLogin(Context context, String url, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", StringUtil.getWeChatAppid(context));
        params.put("code", code);
        params.put("secret",StringUtil.getWeChatAppsecret(context));
        params.put("grant_type","authorization_code");
        return CommonRequestClient.getServerAPI().weChatLogin(url,params);
    }

    /**
     * Works like weChatLogin but sends the refresh token instead of the code and leaves the secret
     * out.
     */
    public Observable<WeChatBean> weChatRefreshToken(Context context, String url, String refreshToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", StringUtil.getWeChatAppid(context));
        params.put("refresh_token",refreshToken);
        params.put("grant_type","refresh_token");
        return CommonRequestClient.getServerAPI().weChatRefreshToken(url,params);
    }

    /**
     * Sends only the access token and openid, to the url the caller passes in.
     */
    public Observable<WeChatUserInfo> weChatUserinfo(String url, String accessToken, String openid) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token",accessToken);
        params.put("openid",openid);
        return CommonRequestClient.getServerAPI().weChatUserinfo(url,params);
    }

    /**
     * Sends a UserInfo object; the overload below sends a free-form map, and both unwrap to a
     * String.
     */
    public Observable<String> modifyUser(UserInfo userInfo) {
        return CommonRequestClient.getServerAPI().modifyUser(userInfo)
                .map(new ResponseDataFunc<String>());
    }
    public Observable<String> modifyUser(Map<String, Object> params) {
        return CommonRequestClient.getServerAPI().modifyUser(params)
                .map(new ResponseDataFunc<String>());
    }

    public Observable<List<EarnTaskBean>> getEarnTaskList() {
        return CommonRequestClient.getServerAPI().queryTasks()
                .map(new ResponseDataFunc<List<EarnTaskBean>>());
    }

    /**
     * taskId is always sent here, whereas earnGoldCoin drops the key when it is 0.
     */
    public Observable<EarnGoldCoinBean> doTask(int taskId) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId",taskId);
        return CommonRequestClient.getServerAPI().doTask(params)
                .map(new ResponseDataFunc<EarnGoldCoinBean>());
    }

    /**
     * pageSize is fixed at 1 for every date queried.
     */
    public Observable<List<IncomeDayBean>> queryGlodRecords(String searchDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("searchDate",searchDate);
        params.put("pageSize", 1);
        return CommonRequestClient.getServerAPI().queryGlodRecords(params)
                .map(new ResponseDataFunc<List<IncomeDayBean>>());
    }

    public Observable<List<WithdrawBean>> querywithdrawRecords(int page,int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("pageSize", pageSize);
        return CommonRequestClient.getServerAPI().querywithdrawRecords(params)
                .map(new ResponseDataFunc<List<WithdrawBean>>());
    }

    public Observable<RedPacketResponse> queryRedBgs() {
        return CommonRequestClient.getServerAPI().queryRedBgs()
                .map(new ResponseDataFunc<RedPacketResponse>());
    }

    /**
     * 领取金币
     */
    public Observable<EarnGoldCoinBean> earnGoldCoin(int type, boolean isDouble, int taskId) {
        // A taskId of 0 means no task, so the key is left out. For example, earnGoldCoin(2) sends
        // only type 2 and isDouble false.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("isDouble", isDouble);
        if (taskId != 0) {
            params.put("taskId", taskId);
        }
        return CommonRequestClient.getServerAPI().earnGoldCoin(params)
                .map(new ResponseDataFunc<EarnGoldCoinBean>());
    }

    /**
     * Same claim with no task attached.
     */
    public Observable<EarnGoldCoinBean> earnGoldCoin(int type, boolean isDouble) {
        return earnGoldCoin(type,isDouble,0);
    }

    /**
     * A single claim that is not doubled and has no task.
     */
    public Observable<EarnGoldCoinBean> earnGoldCoin(int type) {
        return earnGoldCoin(type,false,0);
    }

    public Observable<EarnGoldCoinBean> queryUserSign() {
        return CommonRequestClient.getServerAPI().queryUserSign()
                .map(new ResponseDataFunc<EarnGoldCoinBean>());
    }

    public Observable<YSAccountInfo> queryUserInfo() {
        return CommonRequestClient.getServerAPI().queryUserInfo()
                .map(new ResponseDataFunc<YSAccountInfo>());
    }

    public Observable<WithdrawLimitBean> queryWithdrawLimit() {
        return CommonRequestClient.getServerAPI().queryWithdrawLimit()
                .map(new ResponseDataFunc<WithdrawLimitBean>());
    }

    public Observable<BannerBean> queryNotice() {
        return CommonRequestClient.getServerAPI().queryNotice()
                .map(new ResponseDataFunc<BannerBean>());
    }

    /**
     * The code is sent under the key inviteCode.
     */
    public Observable<String> addInvited(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("inviteCode",code);
        return CommonRequestClient.getServerAPI().addInvited(params)
                .map(new ResponseDataFunc<String>());
    }

    /**
     * money is a double here, and WithdrawActivity passes its int amount, which is widened;
     * goldValue is the coin cost. The raw ResponseData is returned with no ResponseDataFunc step.
     */
    public Observable<ResponseData> withdrawApply(String appName, double money, int goldValue, String openId, String alipayAccount, String userName) {
        Map<String, Object> params = new HashMap<>();
        params.put("appName",appName);
        params.put("goldValue", goldValue);
        params.put("money", money);
        params.put("openId",openId);
        params.put("alipayAccount",alipayAccount);
        params.put("userName", userName);
        return CommonRequestClient.getServerAPI().withdrawApply(params);
    }

    /**
     * Reads the named asset file as JSON text and parses it with StringUtil. fromArray with a
     * single list emits that whole list as one item. Empty text returns null instead of an
     * Observable, so callers must test for null before subscribing.
     */
    public Observable<List<MineParamBean>> getStarDatas(Context context, String fromAssets) {
        FromAssetsReadDataUtil readDataUtil =new FromAssetsReadDataUtil();
        String data = readDataUtil.getJson(context,fromAssets);
        if (!TextUtils.isEmpty(data)){
            List<MineParamBean> datas = StringUtil.parseData(data);
            return Observable.fromArray(datas);
        }
        return null;
    }

    /**
     * The page size is sent only under limit here, not under pageSize.
     */
    public Observable<List<InviteUserBean>> queryInvertUserList(int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("limit", pageSize);
        return CommonRequestClient.getServerAPI().queryInvertUserList(params)
                .map(new ResponseDataFunc<List<InviteUserBean>>());
    }

    public Observable<List<BannerBean>> getBanner(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type",type);
        return CommonRequestClient.getServerAPI().getBanner(params)
                .map(new ResponseDataFunc<List<BannerBean>>());
    }

    public Observable<List<AppInfoBean>> queryApps() {
        Map<String, Object> params = new HashMap<>();
        // The manufacturer name is lower-cased before it is sent.
        params.put("manufacturers", AppUtil.getManuracturer().toLowerCase());
        return CommonRequestClient.getServerAPI().queryApps(params)
                .map(new ResponseDataFunc<List<AppInfoBean>>());
    }

    /**
     * Takes no parameters; it differs from getRealTimeSorts only in which server method it calls.
     */
    public Observable<DayIncomeContentBean> getsorts() {
        return CommonRequestClient.getServerAPI().getsorts()
                .map(new ResponseDataFunc<DayIncomeContentBean>());
    }

    public Observable<DayIncomeContentBean> getRealTimeSorts() {
        return CommonRequestClient.getServerAPI().getRealTimeSorts()
                .map(new ResponseDataFunc<DayIncomeContentBean>());
    }

    /**
     * regId carries cid and pushAlias carries alias; store holds the lower-cased manufacturer, as
     * in queryApps.
     */
    public Observable<String> updatePush(String appName, String alias, String cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("store", AppUtil.getManuracturer().toLowerCase());
        params.put("regId", cid);
        params.put("appName", appName);
        params.put("pushAlias", alias);
        return CommonRequestClient.getServerAPI().updatePush(params)
                .map(new ResponseDataFunc<String>());
    }

    /**
     * Uses the same store, appName and pushAlias keys as updatePush, plus the push type and its
     * text.
     */
    public Observable<String> pushContent(String appName,int type, String alias, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("store", AppUtil.getManuracturer().toLowerCase());
        params.put("type", type);
        params.put("appName", appName);
        params.put("pushAlias", alias);
        params.put("pushContent", content);
        return CommonRequestClient.getServerAPI().pushContent(params)
                .map(new ResponseDataFunc<String>());
    }


}
