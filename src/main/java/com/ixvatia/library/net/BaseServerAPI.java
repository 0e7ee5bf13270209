/*
 * Declares the server's HTTP endpoints as a Retrofit service interface, each method returning an
 * RxJava Observable that makes its request when subscribed. Most methods POST to a path relative
 * to the configured base URL and decode the reply into ResponseData around the expected bean or
 * list. Parameters go either as a Map or as a request object, serialized by the configured
 * converter. The three GET methods instead take an absolute URL and a query map, and decode the
 * reply straight into their bean with no ResponseData wrapper.
 */
package com.ixvatia.library.net;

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
import com.ixvatia.library.module.redpacket.RedPacketResponse;
import com.ixvatia.library.module.wallet.IncomeDayBean;
import com.ixvatia.library.module.wallet.withdraw.WithdrawBean;
import com.ixvatia.library.module.wallet.withdraw.WithdrawLimitBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface BaseServerAPI {



    /**
     * Paths carry no leading slash, so Retrofit resolves each against the base URL including any
     * path segment it has; a leading slash would drop that segment.
     */
    @POST("common/queryInvertUserList")
    Observable<ResponseData<List<InviteUserBean>>> queryInvertUserList(@Body Map<String,Object> map);

    @POST("appLogin/saveLoginInfo")
    Observable<ResponseData<YSAccountInfo>> login(@Body LoginRequest request);

    /**
     * Sends a POST with an empty body, as do the other methods here that take no parameter.
     */
    @POST("common/getsorts")
    Observable<ResponseData<DayIncomeContentBean>> getsorts();

    @POST("common/getRealTimeSorts")
    Observable<ResponseData<DayIncomeContentBean>> getRealTimeSorts();

    @POST("common/addInvited")
    Observable<ResponseData<String>> addInvited(@Body Map<String,Object> map);

    @POST("common/pushContent")
    Observable<ResponseData<String>> pushContent(@Body Map<String,Object> map);

    /**
     * Posts to the same path as the UserInfo overload below; this one lets the caller pick exactly
     * which fields to send, as map keys.
     */
    @POST("appLogin/modifyUser")
    Observable<ResponseData<String>>modifyUser(@Body Map<String,Object> map);

    @POST("appLogin/modifyUser")
    Observable<ResponseData<String>>modifyUser(@Body UserInfo userInfo);

    @POST("waterRecord/saveFeedInfo")
    Observable<ResponseData<String>>submitFeedback(@Body Map<String,Object> map);

    @POST("waterRecord/discoveInfos")
    Observable<ResponseData<List<FindBean>>>getDiscoveInfos(@Body Map<String,Object> map);

    @POST("waterRecord/findDiscoveByType")
    Observable<ResponseData<FindBean>>getUserAgreement(@Body Map<String,Object> map);

    @POST("appLogin/logoOut")
    Observable<ResponseData<String>>loginOut();

    @POST("advert/queryRedBgs")
    Observable<ResponseData<RedPacketResponse>>queryRedBgs();

    /**
     * Uses the raw ResponseData type, so no payload type is given to the converter for this reply.
     */
    @POST("appLogin/withdrawApply")
    Observable<ResponseData>withdrawApply(@Body Map<String,Object> map);

    @POST("waterRecord/queryNotice")
    Observable<ResponseData<BannerBean>>queryNotice();

    @POST("waterRecord/secondDiscoveInfos")
    Observable<ResponseData<List<FindBean>>>secondDiscoveInfos(@Body Map<String,Object> map);

    @POST("common/updatePushInfos")
    Observable<ResponseData<String>>updatePush(@Body Map<String,Object> map);

    @POST("versionInfo/checkUpdate")
    Observable<ResponseData<VersionInfoBean>>checkUpdate(@Body Map<String,Object> map);

    @POST("apps/queryApps")
    Observable<ResponseData<List<AppInfoBean>>>queryApps(@Body Map<String,Object> map);

    @POST("appLogin/queryUserSign")
    Observable<ResponseData<EarnGoldCoinBean>>queryUserSign();

    @POST("advert/doTask")
    Observable<ResponseData<EarnGoldCoinBean>>doTask(@Body Map<String,Object> map);

    @POST("waterRecord/commonData")
    Observable<ResponseData<CommonDataBean>>commonData();

    @POST("common/queryUserInfo")
    Observable<ResponseData<YSAccountInfo>>queryUserInfo();

    @POST("food/banner/queryIndexBanner")
    Observable<ResponseData<List<BannerBean>>>getBanner(@Body Map<String,Object> map);

    @POST("advert/queryTasks")
    Observable<ResponseData<List<EarnTaskBean>>> queryTasks();

    @POST("withdrawSet/queryWithdraws")
    Observable<ResponseData<WithdrawLimitBean>> queryWithdrawLimit();

    @POST("advert/advertGold")
    Observable<ResponseData<EarnGoldCoinBean>> earnGoldCoin(@Body Map<String, Object> map);

    @GET
    Observable<WeChatBean> weChatRefreshToken(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<WeChatBean> weChatLogin(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<WeChatUserInfo> weChatUserinfo(@Url String url, @QueryMap Map<String, Object> map);

    @POST("advert/queryGlodRecords")
    Observable<ResponseData<List<IncomeDayBean>>> queryGlodRecords(@Body Map<String, Object> map);

    @POST("advert/queryWithdrawRecords")
    Observable<ResponseData<List<WithdrawBean>>> querywithdrawRecords(@Body Map<String, Object> map);

}
