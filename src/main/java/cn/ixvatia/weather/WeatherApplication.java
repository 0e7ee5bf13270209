/*
 * Sets up process-wide services at start: MMKV storage first, then a YSHealth builder given the
 * server URL resource, the app's version name and a log switch.
 */
package cn.ixvatia.weather;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.ixvatia.library.manager.YSHealth;
import com.ixvatia.library.utils.AppUtil;
import com.tencent.mmkv.MMKV;

public class WeatherApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        // Logging is switched on only when the installed build carries the debuggable flag.
        new YSHealth.Builder(this)
                .setServerUrl(getString(R.string.server_url))
                .setVersionCode(AppUtil.getVersionName(this))
                .setOpenLog((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}
