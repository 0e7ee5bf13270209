/*
 * Shows a full-screen splash advert from the tx or tt channel and starts the countdown only once
 * the advert is present. The container and hint are made visible at the start of each call. The
 * skip view is shown when the countdown begins, and hiding these views is left to whoever receives
 * the AdvEvent. closeDownTimer runs at the start and on skip, and downTimer lives on the shared
 * IAdvManger base.
 */
package com.ixvatia.library.manager

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ixvatia.library.R
import com.ixvatia.library.event.AdvEvent
import com.ixvatia.library.utils.ScreenUtil
import com.ixvatia.library.utils.StringExt
import com.ixvatia.library.utils.StringUtil
import com.ixvatia.library.view.BaseActivity
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener

/**
 * <pre>
 * 开屏广告管理类 (每次加载后轮播下一个渠道: tt -> tx -> tt)
 * </pre>
 * The advert stays 5 s with the skip view counting down: a skip posts AdvEvent type 0, the end
 * type 1, and every tick reports the seconds left through onAdvDestroy.
 */
object AdvSplashManager : IAdvManger() {

    /**
     * Total countdown length; onTick fires about once a second within it.
     */
    private const val SECONDS = 5L

    interface OnAdvListener {
        fun onAdvDestroy(tt: TTNativeExpressAd?, tx: SplashAD?, secondTime: Long)
    }

    fun advSplash(activity: BaseActivity<*>, advSplash: String?, container: FrameLayout, skipView: TextView,
                  hintView: View, listener: OnAdvListener) {
        this.activity = activity
        openDetail = false
        // Called before anything else so a timer from an earlier splash does not overlap this one.
        closeDownTimer()
        container.removeAllViews()
        container.visibility = View.VISIBLE
        hintView.visibility = View.VISIBLE
        val channel = with(StringExt) { advSplash.getAdvChannel(StringUtil.getAdvSplashChannel(activity)) }
        // Skip is wired before the advert loads, so it works even if no advert ever appears; the
        // event carries the channel chosen for this call.
        skipView.setOnClickListener {
            closeDownTimer()
            RxBus.getInstance().post(AdvEvent(0, channel))
        }
        if (channel == "tx") {
            // The next channel is saved before loading, so the next splash switches channel even
            // if this one fails.
            StringUtil.setAdvSplashChannel(activity, "tt")
            // lateinit lets the listener pass along the SplashAD it belongs to; onADPresent can
            // only run after fetchAndShowIn, which comes after the assignment.
            lateinit var tx: SplashAD
            tx = SplashAD(activity, activity.getString(R.string.tx_splash), object : SplashADListener {
                override fun onADPresent() = countDown(channel, skipView, null, tx, listener)

                override fun onADClicked() = openDetail()
            })
            tx.fetchAndShowIn(container)
        } else {
            StringUtil.setAdvSplashChannel(activity, "tx")
            // tt is sized to the full screen in dp, and one advert is requested.
            loadTT(container, activity.getString(R.string.tt_splash), ScreenUtil.getScreenWidthDP(activity).toFloat(),
                ScreenUtil.getScreenHeightDP(activity).toFloat(), 1) {
                // The countdown starts only when loadTT calls back, so a tt advert that never
                // arrives posts no end event.
                countDown(channel, skipView, it, null, listener)
            }
        }
    }

    private fun countDown(channel: String?, skipView: TextView, tt: TTNativeExpressAd?, tx: SplashAD?, listener: OnAdvListener) {
        skipView.visibility = View.VISIBLE
        downTimer = object : CountDownTimer(SECONDS * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the label never shows 0 while time remains: 4001 ms left gives 5,
                // 3000 ms gives 3.
                val seconds = (millisUntilFinished + 999) / 1000
                skipView.text = "跳过 $seconds"
                listener.onAdvDestroy(tt, tx, seconds)
            }

            override fun onFinish() {
                // Cleared before the final report so the finished timer is no longer held.
                downTimer = null
                // The final report uses 0 seconds, then type 1 is posted with the channel.
                listener.onAdvDestroy(tt, tx, 0)
                RxBus.getInstance().post(AdvEvent(1, channel))
            }
        }.start()
    }
}
