/*
 * Binds discovery list rows of three kinds: types 0 and 2 show a title, a bold-italic time and a
 * Glide-loaded image in a normal or large layout, and type 1 hosts an inserted ad. The type keys
 * registered in the constructor match the values FindFragmentPresenter.formatData assigns, so that
 * method decides where the large row and the ad slot fall in the list.
 */
package com.ixvatia.library.module.find;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.ixvatia.library.R;
import com.ixvatia.library.base.CommonMultiItemAdapter;
import com.ixvatia.library.base.CommonViewHolder;
import com.ixvatia.library.event.AdvParamBean;
import com.ixvatia.library.manager.AdvInsertManager;
import com.ixvatia.library.utils.GlideUtil;
import com.ixvatia.library.utils.KSringUtil;
import com.ixvatia.library.view.BaseActivity;

import java.util.List;

public class FindAdapter extends CommonMultiItemAdapter<FindBean> {

    /**
     * Used for resource lookup and image loading; the ad case uses mContext instead.
     */
    private Activity activity;

    public FindAdapter(Activity activity, List<FindBean> data) {
        super(data);
        this.activity = activity;
        // Keys 0, 1 and 2 must stay in step with formatData, which marks one item with type 2 and
        // inserts a FindBean(1) ad row.
        addItemType(0, R.layout.find_item_view);
        addItemType(1, R.layout.item_adv_list);
        addItemType(2, R.layout.find_item_view_big);
    }

    @Override
    protected void convert(CommonViewHolder helper, FindBean item) {
        if (item == null) {
            return;
        }
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time, item.getCreateTime());
                ImageView ivImg = helper.getView(R.id.iv_img);
                TextView tvTime = helper.getView(R.id.tv_time);
                KSringUtil.INSTANCE.setTypeface(tvTime, Typeface.BOLD_ITALIC);
                // Types 0 and 2 differ only in their layout and in the fourth argument passed to
                // GlideUtil.loadImage, which is 300 here and 0 for the large row.
                GlideUtil.loadImage(activity, item.getImg(), ivImg, 0, 300, 10);
                break;
            case 1:
                AdvParamBean advParamBean = new AdvParamBean(activity.getResources().getString(R.string.tt_find),
                        activity.getResources().getString(R.string.tx_find),
                        activity.getResources().getString(R.string.bd_find),
                        activity.getResources().getString(R.string.xm_find),
                        360, 0.0F, 0.0F, 1);
                // This runs on every bind of an ad row, so a recycled ad row starts a new load;
                // mContext must be a BaseActivity or the cast throws ClassCastException.
                AdvInsertManager.INSTANCE.load((BaseActivity) mContext, (FrameLayout) helper.getView(R.id.adv_container), advParamBean, new AdvInsertManager.OnAdvListener() {
                    @Override
                    public void onAdvDestroy(TTNativeExpressAd tt, NativeExpressADView tx, AdView bd) {

                    }
                });
                break;

            case 2:
                helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time, item.getCreateTime());
                ImageView ivBigImg = helper.getView(R.id.iv_img);
                TextView tvBigTime = helper.getView(R.id.tv_time);
                KSringUtil.INSTANCE.setTypeface(tvBigTime, Typeface.BOLD_ITALIC);
                GlideUtil.loadImage(activity, item.getImg(), ivBigImg, 0, 0, 10);
                break;
            default:
        }
    }
}
