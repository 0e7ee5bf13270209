/*
 * Loads one feed-style advert into a container from the tt, tx or bd channel, keeping its rotation
 * in the image-channel preference rather than the banner one. The advert object created is passed
 * to the caller through onAdvDestroy, with null for the other two channels. Clicks go through the
 * shared openDetail on the IAdvManger base.
 */
package com.ixvatia.library.manager

import android.widget.FrameLayout
import com.baidu.mobads.AdView
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ixvatia.library.event.AdvParamBean
import com.ixvatia.library.utils.StringExt
import com.ixvatia.library.utils.StringUtil
import com.ixvatia.library.view.BaseActivity
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView

/**
 * <pre>
 * 插屏(信息流)广告管理类 (每次加载后轮播下一个渠道: tt -> tx -> bd -> tt)
 * </pre>
 */
object AdvInsertManager : IAdvManger() {

    interface OnAdvListener {
        fun onAdvDestroy(tt: TTNativeExpressAd?, tx: NativeExpressADView?, bd: AdView?)
    }

    /** Puts one advert into container; the server's advChannel wins over the stored rotation. */
    fun load(activity: BaseActivity<*>, container: FrameLayout, param: AdvParamBean, listener: OnAdvListener) {
        // Base state is overwritten on every call, so only the latest caller's activity is held.
        this.activity = activity
        openDetail = false
        container.removeAllViews()
        val channel = with(StringExt) {
            StringUtil.getCommonData(activity)?.advChannel.getAdvChannel(StringUtil.getAdvImageChannel(activity))
        }
        // Any value other than tx or bd, including null, falls to the tt branch; stored "bd" loads
        // bd and saves "tt".
        when (channel) {
            "tx" -> {
                StringUtil.setAdvImageChannel(activity, "bd")
                // The tx size is width by height truncated to an int: 300 and 150.7 give 300 by
                // 150. count views are requested.
                NativeExpressAD(activity, ADSize(param.width, param.height.toInt()), param.txId,
                    object : NativeExpressAD.NativeExpressADListener {
                        override fun onADLoaded(views: List<NativeExpressADView>) {
                            // Only the first returned view is shown; an empty list leaves the
                            // container empty and the listener uncalled.
                            val tx = views.firstOrNull() ?: return
                            // Cleared again on arrival, so only this view remains even if
                            // something was added while the request was out.
                            container.removeAllViews()
                            container.addView(tx)
                            tx.render()
                            listener.onAdvDestroy(null, tx, null)
                        }

                        override fun onADClicked(view: NativeExpressADView) = openDetail()
                    }).loadAD(param.count)
            }
            "bd" -> {
                StringUtil.setAdvImageChannel(activity, "tt")
                val bd = AdView(activity, param.bdId)
                bd.setListener { openDetail() }
                container.addView(bd, layoutParams(param))
                // bd is reported at once; tx and tt are reported only from their load callbacks.
                listener.onAdvDestroy(null, null, bd)
            }
            else -> {
                StringUtil.setAdvImageChannel(activity, "tx")
                loadTT(container, param.ttId, param.width.toFloat(), param.ttHeight, param.count) {
                    listener.onAdvDestroy(it, null, null)
                }
            }
        }
    }
}
