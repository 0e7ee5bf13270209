/*
 * Binds daily income entries to list rows, choosing for each item between a ranking row and a
 * closing --end-- row by its item type. The type field, set through setType before binding, picks
 * which gold-coin wording the ranking rows show. Row position decides whether a top-three badge is
 * drawn.
 */
package com.ixvatia.library.module.earn;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatia.library.R;
import com.ixvatia.library.base.CommonMultiItemAdapter;
import com.ixvatia.library.base.CommonViewHolder;
import com.ixvatia.library.utils.GlideUtil;
import com.ixvatia.library.utils.KSringUtil;
import com.ixvatia.library.utils.StringUtil;

import java.util.List;

public class DayIncomeAdapter extends CommonMultiItemAdapter<DayIncomeBean> {

    private Activity activity;

    private int type;

    public void setType(int type){
        this.type = type;
    }

    public DayIncomeAdapter(Activity activity, List<DayIncomeBean> data) {
        super(data);
        // View type 0 is the ranking row and 1 is the end marker; convert switches on these same
        // two values.
        addItemType(0, R.layout.item_day_earn);
        addItemType(1, R.layout.item_day_earn_end);
        this.activity = activity;
    }

    @Override
    protected void convert(CommonViewHolder helper, DayIncomeBean item) {
        // A null item, or an item type other than 0 or 1, binds nothing.
        if(null!=item) {
            switch (item.getItemType()) {
                case 0://详情
                    // type 1 shows only today's running gold, while any other value shows
                    // yesterday's total plus a ranking reward of money times 100, so a money of 2
                    // is displayed as 200.
                    if (type == 1){
                        helper.setText(R.id.tv_name, item.getUserName())
                                .setText(R.id.tv_goldValue, StringUtil.joinString("今日此时得金币：", String.valueOf(item.getGoldValue())));
                    }else {
                        helper.setText(R.id.tv_name, item.getUserName())
                                .setText(R.id.tv_goldValue, StringUtil.joinString("昨日得总金币", String.valueOf(item.getGoldValue())))
                                .setText(R.id.tv_money, StringUtil.joinString("排行奖励：", String.valueOf(item.getMoney() * 100)));
                    }
                    // This runs in both branches, toggling the money text's visibility on whether
                    // money is nonzero.
                    helper.setGone(R.id.tv_money, item.getMoney() != 0);
                    ImageView ivHead = helper.getView(R.id.iv_img);
                    GlideUtil.loadImage(activity, item.getImgUrl(), ivHead, R.drawable.default_icon);
                    ImageView ivTop = helper.getView(R.id.top);

                    // Positions 1, 2 and 3 map to top1, top2 and top3, and any position of 0 or
                    // below falls to default and keeps top1. Rows past 3 set the badge GONE
                    // explicitly because recycled rows may still carry one.
                    if (helper.getLayoutPosition()<=3) {
                        ivTop.setVisibility(View.VISIBLE);
                        int icon = R.drawable.top1;
                        switch (helper.getLayoutPosition()){
                            case 1:
                                icon = R.drawable.top1;
                                break;
                            case 2:
                                icon = R.drawable.top2;
                                break;
                            case 3:
                                icon = R.drawable.top3;
                                break;
                            default:
                                break;

                        }
                        GlideUtil.loadImage(activity, "", ivTop, icon);
                    }else {
                        ivTop.setVisibility(View.GONE);
                    }
                    KSringUtil.INSTANCE.setTypeface(new TextView[]{helper.getView(R.id.tv_goldValue), helper.getView(R.id.tv_money)}, Typeface.BOLD_ITALIC);
                    break;
                case 1://--end--
                    helper.setText(R.id.tv_name, "--end--");
                    break;
            }
        }
    }
}
