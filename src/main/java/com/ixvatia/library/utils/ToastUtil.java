/*
 * Shows toasts in three ways: plain text through one reused Toast built from the Context that init
 * stores, custom-layout toasts inflated from an activity on each call, and a toast placed at given
 * offsets. init must run before showToastTop or showToast(int), because both read mContext. The
 * shared sToast keeps the centre gravity it got when created, and later calls change only its
 * text.
 */
package com.ixvatia.library.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvatia.library.R;
import com.ixvatia.library.manager.AppManager;
import com.ixvatia.library.module.earn.EarnGoldCoinBean;
import com.ixvatia.library.view.BaseActivity;

public class ToastUtil {

    /**
     * Created on the first showToast(int) call and reused afterwards, so each new message replaces
     * the text of the same Toast before it is shown again.
     */
    private static Toast sToast;
    /**
     * Set only by init, which rejects null with IllegalArgumentException.
     */
    private static Context mContext;

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        } else {
            mContext = context;
        }

    }

    public static void showToastTop(String msg, int x, int y) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // The coordinates are appended to the text, so "hi" at 10, 20 shows "hi10-20", offset from
        // the top-left corner.
        Toast toast = Toast.makeText(mContext, msg + x + "-" + y, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.LEFT, x, y);
        toast.show();
    }

    public static void showToast(int resId) {
        if (sToast == null) {
            sToast = Toast.makeText(mContext, resId, Toast.LENGTH_LONG);
            sToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            sToast.setText(resId);
        }

        sToast.show();
    }

    public static void showToast(BaseActivity activity, EarnGoldCoinBean reward) {
        final View view = activity.getLayoutInflater().inflate(R.layout.activity_detail_earn_reward, null);
        final TextView tvHint = view.findViewById(R.id.tv_hint);

        String hintWifi = reward.getHintWifi();
        // Each "#" in the hint is replaced by the gold value, so "got # coins" with 5 shows "got 5
        // coins". A hint without "#" is shown as it is.
        if (!TextUtils.isEmpty(hintWifi) && hintWifi.contains("#")) {
            tvHint.setText(hintWifi.replace("#", String.valueOf(reward.getGoldValue())));
        } else {
            tvHint.setText(hintWifi);
        }
        Toast toast = new Toast(activity);//创建一个弹窗
        toast.setDuration(Toast.LENGTH_LONG);//设置toast显示的时长（长）
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showWaterToast(BaseActivity activity) {
        final View view = activity.getLayoutInflater().inflate(R.layout.activity_drinking_result, null);
        // The iv_rays image in the inflated layout starts rotating with R.anim.rotate_anim before
        // the view is handed to the toast.
        ImageView imageView = view.findViewById(R.id.iv_rays);
        //创建动画
        Animation mAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim);
        //创建LinearInterpolator插值器，解决匀速转圈问题
        LinearInterpolator li = new LinearInterpolator();
        //给mAnim插值器赋值
        mAnim.setInterpolator(li);
        //执行图片转动
        imageView.startAnimation(mAnim);
        Toast toast = new Toast(activity);//创建一个弹窗
        toast.setDuration(Toast.LENGTH_LONG);//设置toast显示的时长（长）
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(String result) {
        // Uses the activity that AppManager reports as current and shows nothing when there is
        // none.
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity != null) {
            final View view = activity.getLayoutInflater().inflate(R.layout.activity_toast, null);
            TextView tvHint = view.findViewById(R.id.tv_hint);
            tvHint.setText(result);
            Toast toast = new Toast(activity);//创建一个弹窗
            toast.setDuration(Toast.LENGTH_SHORT);//设置toast显示的时长（短）
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showToast(Activity activity, String result) {
        // Shows the same short, centred custom toast as showToast(String), but for an activity the
        // caller supplies; a null activity shows nothing.
        if (activity != null) {
            final View view = activity.getLayoutInflater().inflate(R.layout.activity_toast, null);
            TextView tvHint = view.findViewById(R.id.tv_hint);
            tvHint.setText(result);
            Toast toast = new Toast(activity);//创建一个弹窗
            toast.setDuration(Toast.LENGTH_SHORT);//设置toast显示的时长（短）
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }


    public static void testLog(String toast) {
    }

}
