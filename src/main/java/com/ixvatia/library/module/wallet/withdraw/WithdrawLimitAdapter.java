package com.ixvatia.library.module.wallet.withdraw;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvatia.library.R;
import com.ixvatia.library.utils.StringUtil;

import java.util.List;

/**
 * The withdrawal amounts (in fen) with the one at index marked; entry 0 is the new-user amount,
 * shown greyed for a user who is not new.
 */
public class WithdrawLimitAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int isNew = 1;
    private int index;

    public WithdrawLimitAdapter(List<Integer> data) {
        super(R.layout.item_withdraw_limit, data);
    }

    /** Also selects the entry WithdrawActivity starts with: 0 for a new user (0), else 1. */
    public void setIsNew(int isNew) {
        this.isNew = isNew;
        index = isNew == 0 ? 0 : 1;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        int position = helper.getLayoutPosition();
        boolean selected = position == index;
        helper.setText(R.id.tv_money, StringUtil.joinString(StringUtil.formatMoneyByFen(item), "元"))
                .setGone(R.id.tv_new, position == 0);
        int textColor = selected ? R.color.white : position == 0 && isNew == 1 ? R.color.text_gray : R.color.text_main;
        ((TextView) helper.getView(R.id.tv_money)).setTextColor(ContextCompat.getColor(mContext, textColor));
        helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.colorAccent : R.color.white));
    }
}
