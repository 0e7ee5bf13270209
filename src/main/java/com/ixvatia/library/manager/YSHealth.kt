package com.ixvatia.library.manager

import android.app.Application
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.ixvatia.library.R
import com.ixvatia.library.utils.ToastUtil

/**
 * Global app settings. Reading a lateinit field before it is set throws
 * UninitializedPropertyAccessException; serverUrl and versionCode are set only through the Builder
 * setters.
 */
object YSHealth {

    lateinit var application: Application

    // 全局服务器地址
    lateinit var serverUrl: String

    // 版本号
    lateinit var versionCode: String

    // 是否开启错误日志监控
    var openLog: Boolean = false

    // 渠道号
    lateinit var appChannel: String

    lateinit var store: String

    lateinit var appSecret: String

    /**
     * Each call adds one more DiskLogAdapter, so running it twice writes every entry twice.
     */
    fun initLog() {
        val formatStrategy: FormatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false) // (Optional) Whether to show thread info or not. Default true
                .methodCount(0) // (Optional) How many method line to show. Default 2
                .methodOffset(7) // (Optional) Hides internal method calls up to offset. Default 5
                .tag("POP")   // (Optional) Global tag for every log. Default PRETTY_LOGGER
                .build()
        Logger.addLogAdapter(DiskLogAdapter(formatStrategy))
    }

    class Builder(private val application: Application) {

        init {
            // Set first, since it is handed to ToastUtil and AppManager below.
            YSHealth.application = application
            YSHealth.appChannel = application.resources.getString(R.string.app_channel)
            YSHealth.store = application.resources.getString(R.string.store)
            YSHealth.appSecret = application.resources.getString(R.string.appSecret)
            // 日志
            initLog()
            // 吐司工具类初始化
            ToastUtil.init(YSHealth.application)
            AppManager.init(YSHealth.application)
        }

        /**
         * Returns the Builder's own reference, the same object stored in YSHealth.application.
         */
        fun getApplication(): Application {
            return application
        }

        fun setServerUrl(serverUrl: String): Builder {
            YSHealth.serverUrl = serverUrl
            return this
        }

        fun setVersionCode(versionCode: String): Builder {
            YSHealth.versionCode = versionCode
            return this
        }

        fun setOpenLog(openLog: Boolean): Builder {
            YSHealth.openLog = openLog
            return this
        }
    }
}
