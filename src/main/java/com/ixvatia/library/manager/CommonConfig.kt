/*
 * Holds app-wide constants in a companion object. These cover request codes for permission and
 * activity results, a SharedPreferences name with its keys, a page size, the success response
 * code, service base URLs and time values.
 */
package com.ixvatia.library.manager

class CommonConfig {
    companion object {
        // 相机请求码
        const val REQUEST_CAMERA_CODE = 10001

        // 语音请求码
        const val REQUEST_CA_CODE = 10002
        // GPS请求码
        const val REQUEST_GPS = 10003

        /**
         * The request codes 10000–10003 and 10111 must stay distinct so each result can be matched
         * to its request.
         */
        const val REQUEST_CALL_CODE = 10111

        const val MIN_CLICK_DELAY_TIME = 3000

        //点滴服务父地址
        const val H5_SERVER_URL = "https://www.app.example/toDiscoveDetail?num="

        const val REQUEST_IMAGE_CODE = 10000

        const val POP_DOWNTOUP = "downtoup"

        const val POP_UPTODOWN = "uptodown"

        /* sp */
        const val SP_NAME = "sp_name"

        const val ISFIRSTUSE = "isFirstUse"

        const val CLEAR_OLD_DATE = "clear_remind"

        const val TIME_INTERVAL = "time_interval"

        const val INITDATA = "initdata"

        const val COMMONDATA = "commondata"

        const val TESTIS = 64

        const val PAGESIZE = 20

        /**
         * This is a string, so it must be compared with response codes as text.
         */
        const val RESPONSECODE_SUCCEED = "200"

        const val WECHATHOST = "https://api.weixin.qq.com/sns/"

        const val DEFAULT_TIME = 1588896488000L

        const val TIME_INTERVAL_STEP = 90

        /**
         * Evaluates to 60000.
         */
        const val TIME_MINUNIT = 1000 * 60

        //天气父地址
        const val WEATHERURL = "https://apip.weatherdt.com/h5.html?id=YOUR_WEATHER_ID"
    }
}
