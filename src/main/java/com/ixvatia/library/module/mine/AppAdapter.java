/*
 * Fills each item_app row from an AppInfoBean: the name goes into tv_name. GlideUtil loads the
 * icon into iv_image, given the stored activity and the default_icon drawable.
 */
package com.ixvatia.library.module.mine;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvatia.library.R;
import com.ixvatia.library.model.AppInfoBean;
import com.ixvatia.library.utils.GlideUtil;

import java.util.List;

/**
 * Mine's app picks: icon and name.
 */
public class AppAdapter extends BaseQuickAdapter<AppInfoBean, BaseViewHolder> {
    /**
     * Kept only for the image loading in convert.
     */
    private final Activity activity;

    public AppAdapter(Activity activity, List<AppInfoBean> data) {
        super(R.layout.item_app, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfoBean item) {
        helper.setText(R.id.tv_name, item.getAppName());
        GlideUtil.loadImage(activity, item.getAppIcon(), helper.getView(R.id.iv_image), R.drawable.default_icon);
    }
}
