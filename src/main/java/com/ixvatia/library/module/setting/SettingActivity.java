/*
 * Settings screen that lets the user check for updates, clear the cache, log out, close the
 * account or open the about screen; on the weather channel it also toggles a stored day flag.
 * onCreate binds the views and sets what is visible from the common data, the login state and the
 * app channel. Taps arrive through onViewClicked. Account closing hands off to the
 * SettingPresenter's loginOut, while logout calls loginOutOK directly, which posts the account
 * event, clears the login flags, logs out and finishes the activity.
 */
package com.ixvatia.library.module.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatia.library.R;
import com.ixvatia.library.R2;
import com.ixvatia.library.event.CommonEvent;
import com.ixvatia.library.manager.CommonRouter;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.manager.StatisticsManager;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.manager.YSHealth;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.module.login.YSAccountInfo;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.ui.YSDialog;
import com.ixvatia.library.utils.CleanDataUtils;
import com.ixvatia.library.utils.MmkvUtil;
import com.ixvatia.library.utils.SharedPreferencesUtils;
import com.ixvatia.library.utils.StringUtil;
import com.ixvatia.library.utils.YSLogUtil;
import com.ixvatia.library.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置界面.
 */

public class SettingActivity extends BaseActivity<SettingContract.Presenter> implements SettingContract.View, View.OnClickListener {

    @BindView(R2.id.tv_exit)
    TextView tvExit;
    @BindView(R2.id.layout_cache)
    LinearLayout layoutCache;
    @BindView(R2.id.tv_cache)
    TextView tvCache;
    @BindView(R2.id.layout_update)
    LinearLayout layoutUpdate;
    @BindView(R2.id.layout_account)
    LinearLayout layoutAccount;
    @BindView(R2.id.layout_day)
    RelativeLayout layoutDay;
    @BindView(R2.id.st_day)
    Switch stDay;
    boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        new ToolbarHelper(this).title("设置").canBack(true).build();
        CommonDataBean commonData = StringUtil.getCommonData(provideContext());
        // When the common data says earning is open, the account-closing entry is hidden; if the
        // common data is missing, the entry stays shown.
        if (commonData != null && commonData.getOpenEarn()) {
            tvExit.setVisibility(View.GONE);
        }
        // A failure while measuring the cache is only printed, and the cache label keeps its
        // layout text.
        try {
            tvCache.setText(CleanDataUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (UserManager.isLogin()) {
            layoutAccount.setVisibility(View.VISIBLE);
        } else {
            layoutAccount.setVisibility(View.GONE);
        }
        // Only the weather channel has a case here; for every other channel the day row keeps its
        // layout visibility and the switch gets no listener.
        String channel = YSHealth.INSTANCE.getAppChannel();
        switch (channel) {
            case "weather":
                layoutDay.setVisibility(View.VISIBLE);
                boolean day = SharedPreferencesUtils.getBoolean(provideContext(), "day");
                stDay.setChecked(day);
                stDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Each toggle is written straight to shared preferences under "day", the
                        // same key read above to restore the switch.
                        SharedPreferencesUtils.putBoolean(provideContext(), "day", isChecked);
                    }
                });
                break;
        }


    }


    @Override
    public void onClick(View view) {


    }


    @Override
    public SettingContract.Presenter createPresenter() {
        return new SettingPresenter();
    }

    /**
     * 开启这个Activity的方式_对外
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @OnClick({R2.id.layout_update, R2.id.layout_cache, R2.id.tv_logout, R2.id.tv_exit, R2.id.layout_about})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.layout_update) {
            // The update check does not run here; a CommonEvent with type 1 is posted on RxBus for
            // whatever subscribes to it.
            RxBus.getInstance().post(new CommonEvent(1));
        } else if (viewId == R.id.layout_cache) {
            cleanCache();
        } else if (viewId == R.id.tv_exit) {
            YSDialog dialog = YSDialog.newInstance("注销账户提醒", "注销后，您的所有信息就从平台上进行删除，再次登录后，您会以一个新的用户出现在该平台上，请谨慎操作，，是否就行执行此操作？", "注销");
            dialog.show(getSupportFragmentManager(), "");
            dialog.setOnDialogListener(new YSDialog.OnDialogListener() {
                @Override
                public void onDialogClick(Boolean isYes) {
                    if (isYes) {
                        // Closing the account goes through the presenter, whereas plain logout
                        // below calls loginOutOK itself with type 0.
                        getPresenter().loginOut();
                    }
                }
            });
        } else if (viewId == R.id.tv_logout) {
            YSDialog dialog = YSDialog.newInstance("退出账户提醒", "确定退出当前账户？", "退出");
            dialog.show(getSupportFragmentManager(), "");
            dialog.setOnDialogListener(new YSDialog.OnDialogListener() {
                @Override
                public void onDialogClick(Boolean isYes) {
                    if (isYes) {
                        loginOutOK(0);
                    }
                }
            });
        } else if (viewId == R.id.layout_about) {
            CommonRouter.toAboutActivity(provideContext());
        }
    }

    /**
     * 清除缓存
     */
    private void cleanCache() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("清楚缓存");
        // The dialog cannot be cancelled, so it closes only through its two buttons.
        builder.setCancelable(false);
        builder.setMessage("确认删除本地图片与数据缓存吗？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                CleanDataUtils.clearAllCache(SettingActivity.this);
                // After clearing, the label is set to a fixed zero value instead of measuring the
                // cache again.
                tvCache.setText("0.00k");
                StatisticsManager.onEvent(provideContext(), "clear_cache");
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                StatisticsManager.onEvent(provideContext(), "clear_cache_cancel");
                builder.create().dismiss();
            }
        });
        builder.create().show();

    }


    @Override
    public void loginOutOK(int type) {
        YSLogUtil.i("user-------------------------------" + UserManager.getUserId());
        // The event is posted before UserManager.logout so it still carries the current user id;
        // MinePresenter listens for YSAccountInfo and passes it to its view.
        RxBus.getInstance().post(new YSAccountInfo(type, UserManager.getUserId()));
        // Both MMKV login flags are reset before logging out and closing the screen.
        MmkvUtil.putBoolean("login_status", false);
        MmkvUtil.putBoolean("login_dialog", false);
        UserManager.logout();
        finish();

    }


    /**
     * Requests only the calendar permissions not yet granted, under request code 10002; if both
     * are already granted, it calls toOperate(10002) at once. For example, if write is granted but
     * read is not, the request array holds just READ_CALENDAR.
     */
    public void checkPermission() {
        List<String> permissionList = new ArrayList<>();
        boolean hasWriteCalendar = hasPermission(Manifest.permission.WRITE_CALENDAR);
        boolean hasReadCalendar = hasPermission(Manifest.permission.READ_CALENDAR);
        if (!hasWriteCalendar) {
            permissionList.add(Manifest.permission.WRITE_CALENDAR);
        }
        if (!hasReadCalendar) {
            permissionList.add(Manifest.permission.READ_CALENDAR);
        }

        if (permissionList.size() > 0) {
            String[] permissions = new String[permissionList.size()];
            for (int i = 0; i < permissions.length; i++) {
                permissions[i] = permissionList.get(i);
            }
            ActivityCompat.requestPermissions(this, permissions, 10002);
        } else {
            toOperate(10002);
        }
    }
}
