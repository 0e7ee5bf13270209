/*
 * A BaseViewHolder with no added behaviour, used as the row holder type of CommonMultiItemAdapter.
 */
package com.ixvatia.library.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class CommonViewHolder extends BaseViewHolder {
    public CommonViewHolder(View view) {
        super(view);
    }
}
