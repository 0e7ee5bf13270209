/*
 * Loads one rewarded video ad per call, rotating between ad networks, and reports the reward when
 * the video closes. loadAdv resets the per-video state, picks a channel, starts that network's
 * load and saves the next channel, so calls cycle tx → xm → tt. Callbacks such as
 * bdVideoAdListener call videoReward to mark the reward as earned. videoClose then posts the
 * stored EarnGoldCoinBean on RxBus, but only if that mark was set. All state lives in this
 * singleton, so each loadAdv call overwrites the ad objects, listener and flags from the call
 * before.
 */
package com.ixvatia.library.manager

import android.text.TextUtils
import com.baidu.mobads.AdSettings
import com.baidu.mobads.rewardvideo.RewardVideoAd
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.ixvatia.library.R
import com.ixvatia.library.model.CommonDataBean
import com.ixvatia.library.module.adv.toutiao.TTAdManagerHolder
import com.ixvatia.library.module.earn.EarnGoldCoinBean
import com.ixvatia.library.utils.ScreenUtil
import com.ixvatia.library.utils.StringExt
import com.ixvatia.library.utils.StringUtil
import com.ixvatia.library.utils.ToastUtil
import com.ixvatia.library.view.BaseActivity

/**
 * <pre>
 * 视频广告管理类 (每次加载后轮播下一个渠道)
 * </pre>
 */
object AdvVideoManager : IAdvManger() {

    var mTTAdNative: TTAdNative? = null

    var commonDataBean: CommonDataBean? = null

    /**
     * Kept across calls: loadAdv replaces it only when given a non-null bean, so a null bean
     * reuses the previous one.
     */
    var earnBean: EarnGoldCoinBean? = null

    var advChannel: String? = null

    var mRewardVideoAd: RewardVideoAd? = null

    var mttRewardVideoAd: TTRewardVideoAd? = null

    var xmAdv: com.miui.zeus.mimo.sdk.RewardVideoAd? = null

    var rewardVideoAD: RewardVideoAD? = null

    /**
     * This flag gates videoClose; loadAdv clears it and only videoReward sets it.
     */
    var rewardVerify: Boolean = false

    var mlistener: OnAdvListener? = null

    interface OnAdvListener {
        fun onAdvDestroy(xm: com.miui.zeus.mimo.sdk.RewardVideoAd?)
    }

    fun loadAdv(activity: BaseActivity<*>?, bean: EarnGoldCoinBean?, listener: OnAdvListener?) {
        ToastUtil.showToast(activity, "正在加载...")
        mlistener = listener
        openDetail = false
        // Each video earns its own reward.
        rewardVerify = false
        if (bean != null) {
            earnBean = bean
        }
        // The to*Video methods dereference activity with !!, so it must be assigned before any of
        // them runs.
        this.activity = activity
        commonDataBean = StringUtil.getCommonData(activity)
        commonDataBean?.let {
            if (it.openEarn) {
                // 服务端配置的渠道优先，否则使用本地轮播记录的渠道
                advChannel = commonDataBean?.advChannel
                val channel = StringUtil.getAdvVideoChannel(activity)
                // StringExt.getAdvChannel produces the final channel from the server value, with
                // the stored rotation channel as its argument.
                advChannel = with(StringExt) { advChannel.getAdvChannel(channel) }
                if (TextUtils.isEmpty(advChannel)) {
                    // When the channel is empty, the method stops here: no ad loads and the saved
                    // rotation stays unchanged.
                    return
                }
                when {
                    // Trace: a channel of "tx" loads TX and saves "xm". The next call loads XM and
                    // saves "tt", and the one after loads TT and saves "tx". Any other value goes
                    // to the else branch and loads TT.
                    TextUtils.equals(advChannel, "tx") -> {
                        toTXVideo()
                        StringUtil.setAdvVideoChannel(activity, "xm")
                    }
                    TextUtils.equals(advChannel, "xm") -> {
                        StringUtil.setAdvVideoChannel(activity, "tt")
                        toXMVideo()
                    }
                    else -> {
                        toTTVideo()
                        StringUtil.setAdvVideoChannel(activity, "tx")
                    }
                }
            }
        }
    }

    private fun toXMVideo() {
        val posId = activity!!.resources.getString(R.string.xm_video)
        xmAdv = com.miui.zeus.mimo.sdk.RewardVideoAd()
        xmAdv?.loadAd(posId, XmVideoLoadListener())
        // The listener receives the new instance as soon as its load has been started.
        mlistener?.onAdvDestroy(xmAdv)
    }

    private fun toBDVideo() {
        AdSettings.setSupportHttps(false)
        val posId = activity!!.resources.getString(R.string.bd_video)
        val bdRewardVideoAd = RewardVideoAd(activity, posId, bdVideoAdListener, true)
        bdRewardVideoAd.load()
    }

    var bdVideoAdListener: RewardVideoAd.RewardVideoAdListener = object : RewardVideoAd.RewardVideoAdListener {
        override fun onAdShow() {}

        override fun onAdClick() {
            openDetail()
        }

        override fun onAdClose(progress: Float) {}

        override fun onAdFailed(reason: String) {}

        // Completion both marks the reward and stops the down timer through closeDownTimer.
        override fun playCompletion() {
            videoReward()
            closeDownTimer()
        }

        override fun onVideoDownloadSuccess() {
            mRewardVideoAd?.show()
        }

        override fun onVideoDownloadFailed() {}
    }

    private fun toTXVideo() {
        val posId = activity!!.resources.getString(R.string.tx_video)
        rewardVideoAD = RewardVideoAD(activity, posId, TxVideoListener(), false)
        // 加载广告
        rewardVideoAD?.loadAD()
    }

    fun videoReward() {
        rewardVerify = true
    }

    fun videoClose() {
        if (earnBean != null) {
            // Posting needs both a stored earn bean and a reward mark; otherwise closing posts
            // nothing.
            if (rewardVerify) {
                RxBus.getInstance().post(earnBean!!)
            }
        }
    }

    fun toTTVideo() {
        val adManager = TTAdManagerHolder.get()
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity)

        mTTAdNative = adManager.createAdNative(activity)
        val codeId = activity!!.resources.getString(R.string.tt_video)
        // The reward name and an amount of 1 go to the network with the slot, and TtVideoListener
        // receives the load result.
        val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setExpressViewAcceptedSize(ScreenUtil.getScreenHeightDP(activity).toFloat(), ScreenUtil.getScreenWidthDP(activity).toFloat())
                .setUserID("12")
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build()
        mTTAdNative?.loadRewardVideoAd(adSlot, TtVideoListener())
    }

    fun setOnDialogListener(dialogListener: OnAdvListener?) {
        // Replaces the listener that loadAdv stored, so toXMVideo passes later ad instances to
        // this one.
        this.mlistener = dialogListener
    }
}
