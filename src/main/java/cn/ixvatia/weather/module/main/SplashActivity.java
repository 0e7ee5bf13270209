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

    public SplashActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overrides the base value with 1 * 1000 = 1000.
        secondTime = 1 * 1000;
    }

    @Override
    public ISplashContract.Presenter createPresenter() {
        return new ISplashPresenter<>();
    }

    @Override
    public void permissionItems() {
        // The base list is filled first. Only permissions not yet granted are appended, in the
        // order write storage, read storage, fine location, phone state.
        super.permissionItems();
        boolean per_0 = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean per_1 = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean per_2 = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean per_3 = hasPermission(Manifest.permission.READ_PHONE_STATE);
        if (!per_0) {
            pers.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!per_1) {
            pers.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!per_2) {
            pers.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!per_3) {
            pers.add(Manifest.permission.READ_PHONE_STATE);
        }
    }

    @Override
    public void goToMainActivity() {
        // Proceeds only once both flags are true. finish removes the splash from the back stack.
        if (downtime && permission) {
            CommonRouter.toMainActivity(this, "");
            finish();
        }
    }

}
