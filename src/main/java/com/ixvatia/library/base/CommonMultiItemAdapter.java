package com.ixvatia.library.base;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Multi-type adapter whose rows are CommonViewHolders; subclasses register layouts with addItemType. */
public abstract class CommonMultiItemAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, CommonViewHolder> {
    public CommonMultiItemAdapter(List<T> data) {
        super(data);
    }
}
