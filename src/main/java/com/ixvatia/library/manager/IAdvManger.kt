package com.ixvatia.library.manager

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ixvatia.library.event.AdvParamBean
import com.ixvatia.library.module.adv.toutiao.TTAdManagerHolder
import com.ixvatia.library.utils.ScreenUtil
import com.ixvatia.library.utils.YSLogUtil
import com.ixvatia.library.view.BaseActivity
import com.miui.zeus.mimo.sdk.RewardVideoAd
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

/**
 * Base of the advert managers: the screen showing the advert, the detail-page flag, the splash
 * countdown, the Pangle express loader, and AdvVideoManager's reward-video listeners (a reward
 * marks it, the close pays out).
 */
abstract class IAdvManger {

    var activity: BaseActivity<*>? = null

    /** Set once an advert of the current load has opened its detail page. */
    var openDetail = false

    protected var downTimer: CountDownTimer? = null

    /** An advert opened its detail page: posted once a load; RewardResultActivity grants its bonus for it. */
    fun openDetail() {
        if (!openDetail) {
            openDetail = true
            RxBus.getInstance().post(AdvDialogEvent())
        }
    }

    fun closeDownTimer() {
        downTimer?.cancel()
        downTimer = null
    }

    /** The advert's size in px from the param's dp (no height: as high as the advert). */
    protected fun layoutParams(param: AdvParamBean) = FrameLayout.LayoutParams(
        ScreenUtil.dip2px(activity, param.width.toFloat()),
        if (param.height > 0) ScreenUtil.dip2px(activity, param.height) else ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /** Loads a Pangle express advert, puts it into container once rendered and hands it to onLoad. */
    protected fun loadTT(container: FrameLayout, codeId: String, width: Float, height: Float, count: Int, onLoad: (TTNativeExpressAd) -> Unit) {
        val slot = AdSlot.Builder().setCodeId(codeId).setAdCount(count).setExpressViewAcceptedSize(width, height).build()
        TTAdManagerHolder.get().createAdNative(activity).loadNativeExpressAd(slot) { ads ->
            val ad = ads.firstOrNull() ?: return@loadNativeExpressAd
            ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View, type: Int) = openDetail()

                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    container.removeAllViews()
                    container.addView(view)
                }
            })
            ad.render()
            onLoad(ad)
        }
    }

    inner class XmVideoLoadListener : RewardVideoAd.RewardVideoLoadListener, RewardVideoAd.RewardVideoInteractionListener {
        override fun onAdLoadSuccess() {
            AdvVideoManager.xmAdv?.showAd(this)
        }

        override fun onAdPresent() {}

        override fun onReward() = AdvVideoManager.videoReward()

        override fun onAdDismissed() = AdvVideoManager.videoClose()
    }

    inner class TxVideoListener : RewardVideoADListener {
        override fun onADLoad() {}

        override fun onVideoCached() {
            AdvVideoManager.rewardVideoAD?.showAD()
        }

        override fun onADShow() {}

        override fun onADExpose() {}

        override fun onReward(map: Map<String, Any>) = AdvVideoManager.videoReward()

        override fun onADClick() = openDetail()

        override fun onVideoComplete() {}

        override fun onADClose() = AdvVideoManager.videoClose()

        override fun onError(adError: AdError) {}
    }

    inner class TtVideoListener : TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
        override fun onError(code: Int, message: String) = YSLogUtil.i("tt video error $code $message")

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
            AdvVideoManager.mttRewardVideoAd = ad
            ad.setRewardAdInteractionListener(this)
        }

        override fun onRewardVideoCached() {}

        override fun onRewardVideoCached(ad: TTRewardVideoAd) = ad.showRewardVideoAd(activity)

        override fun onAdShow() {}

        override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?) {
            if (rewardVerify) AdvVideoManager.videoReward()
        }

        override fun onAdClose() = AdvVideoManager.videoClose()
    }
}
