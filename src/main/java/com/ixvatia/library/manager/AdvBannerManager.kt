/*
 * Fills a container with one banner advert from one of four channels and saves the next channel
 * for the following call. The advert object created is passed to the caller through onAdvDestroy,
 * with null for the other three channels. Clicks on any channel go through openDetail on the
 * shared IAdvManger base, whose activity and openDetail state each call overwrites.
 */
package com.ixvatia.library.manager

import android.widget.FrameLayout
import com.baidu.mobads.AdView
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ixvatia.library.event.AdvParamBean
import com.ixvatia.library.utils.StringExt
import com.ixvatia.library.utils.StringUtil
import com.ixvatia.library.utils.YSLogUtil
import com.ixvatia.library.view.BaseActivity
import com.miui.zeus.mimo.sdk.BannerAd
import com.qq.e.ads.banner2.UnifiedBannerView

/**
 * <pre>
 * 横幅广告管理类 (每次加载后轮播下一个渠道: tt -> tx -> bd -> xm -> tt)
 * </pre>
 */
object AdvBannerManager : IAdvManger() {

    interface OnAdvListener {
        fun onAdvDestroy(tt: TTNativeExpressAd?, tx: UnifiedBannerView?, bd: AdView?, xm: BannerAd?)
    }

    /** Puts one banner into container; the server's advChannel wins over the stored rotation. */
    fun banner(activity: BaseActivity<*>, container: FrameLayout, param: AdvParamBean, listener: OnAdvListener) {
        // Base state is overwritten on every call, so only the latest caller's activity is held.
        this.activity = activity
        openDetail = false
        // Any banner left from an earlier call is removed before the new one is added.
        container.removeAllViews()
        val channel = with(StringExt) {
            StringUtil.getCommonData(activity)?.advChannel.getAdvChannel(StringUtil.getAdvBannerChannel(activity))
        }
        // The next channel is saved before loading, so a failed load still moves the rotation on:
        // stored "tx" shows tx and saves "bd". Any value other than tx, bd or xm, including null,
        // takes the tt branch.
        when (channel) {
            "tx" -> {
                StringUtil.setAdvBannerChannel(activity, "bd")
                val tx = UnifiedBannerView(activity, param.txId) { openDetail() }
                container.addView(tx, layoutParams(param))
                tx.loadAD()
                // The tx view is reported right away, before its advert finishes loading.
                listener.onAdvDestroy(null, tx, null, null)
            }
            "bd" -> {
                StringUtil.setAdvBannerChannel(activity, "xm")
                val bd = AdView(activity, param.bdId)
                bd.setListener { openDetail() }
                container.addView(bd, layoutParams(param))
                listener.onAdvDestroy(null, null, bd, null)
            }
            "xm" -> {
                StringUtil.setAdvBannerChannel(activity, "tt")
                val xm = BannerAd()
                xm.loadAd(param.xmId, object : BannerAd.BannerLoadListener {
                    override fun onAdLoadFailed(errorCode: Int, errorMsg: String) = YSLogUtil.i("xm banner $errorMsg")

                    // xm is shown only after its load succeeds; a failure is only logged and
                    // leaves the container empty.
                    override fun onBannerAdLoadSuccess() = xm.showAd(container, xmListener)
                })
                // The xm instance is reported at once, before its load finishes.
                listener.onAdvDestroy(null, null, null, xm)
            }
            else -> {
                StringUtil.setAdvBannerChannel(activity, "tx")
                // tt is reported only from loadTT's callback, not synchronously.
                loadTT(container, param.ttId, param.width.toFloat(), param.ttHeight, param.count) {
                    listener.onAdvDestroy(it, null, null, null)
                }
            }
        }
    }

    /**
     * One listener object is shared by every xm banner; only the click does anything, routing to
     * openDetail.
     */
    private val xmListener = object : BannerAd.BannerInteractionListener {
        override fun onAdDismiss() {}

        override fun onRenderSuccess() {}

        override fun onRenderFail(errorCode: Int, errorMsg: String) {}

        override fun onAdClick() = openDetail()

        override fun onAdShow() {}
    }
}
