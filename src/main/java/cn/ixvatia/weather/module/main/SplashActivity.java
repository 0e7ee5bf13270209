/*
 * Splash screen that sets its countdown, collects missing permissions, and forwards to the main
 * screen. permissionItems adds each permission not yet granted to the inherited pers list.
 * goToMainActivity proceeds only once both the downtime and permission flags are true, which are
 * set outside this code. Any earlier call does nothing.
 */
package cn.ixvatia.weather.module.main;

import android.Manifest;
import android.os.Bundle;

import com.ixvatia.library.manager.CommonRouter;
import com.ixvatia.library.module.main.ISplashActivity;
import com.ixvatia.library.module.main.ISplashContract;
import com.ixvatia.library.module.main.ISplashPresenter;

/**
 * @desc:首页
 */
public class SplashActivity extends ISplashActivity<ISplashContract.Presenter> implements ISplashContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it overrides any value assigned during the base onCreate.
        secondTime = 1 * 1000;
    }

    @Override
    public ISplashContract.Presenter createPresenter() {
        return new ISplashPresenter<>();
    }

    @Override
    public void permissionItems() {
        super.permissionItems();
        // Each permission is checked separately, and only missing ones are added, so granted
        // permissions are not requested again. Items added by super come first.
        boolean canWriteStorage = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean canReadStorage = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean hasFineLocation = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean hasPhoneState = hasPermission(Manifest.permission.READ_PHONE_STATE);
        if (!canWriteStorage) {
            pers.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!canReadStorage) {
            pers.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!hasFineLocation) {
            pers.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!hasPhoneState) {
            pers.add(Manifest.permission.READ_PHONE_STATE);
        }
    }

    @Override
    public void goToMainActivity() {
        if (downtime && permission) {
            CommonRouter.toMainActivity(this, "");
            // Finishing removes the splash from the back stack, so Back from the main screen does
            // not return here.
            finish();
        }
    }

}
