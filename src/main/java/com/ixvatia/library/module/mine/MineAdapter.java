/*
 * Fills each item_mine row from a MineParamBean: the name goes into tv_name.
 * ResourcesUtils.getDrableId turns the img string into a drawable id using the stored context, and
 * that id is set on iv_image.
 */
package com.ixvatia.library.module.mine;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvatia.library.R;
import com.ixvatia.library.utils.ResourcesUtils;

import java.util.List;

/**
 * Mine's entries; img names a drawable of the app.
 */
public class MineAdapter extends BaseQuickAdapter<MineParamBean, BaseViewHolder> {
    /**
     * Needed only to resolve drawable names.
     */
    private final Context context;

    public MineAdapter(Context context, List<MineParamBean> data) {
        super(R.layout.item_mine, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineParamBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ((ImageView) helper.getView(R.id.iv_image)).setImageResource(ResourcesUtils.getDrableId(context, item.getImg()));
    }
}
