/*
 * Shows an income ranking screen as a ViewPager2 of IncomeSortFragment pages with a tab strip
 * above it. onCreate decides from the store string and the common data whether the first page
 * exists, then builds parallel title and fragment lists. It hands the fragment list to a
 * FragmentStateAdapter and the title list to a TabLayoutMediator, so the two lists must stay
 * index-aligned.
 */
package com.ixvatia.library.module.earn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixvatia.library.R;
import com.ixvatia.library.R2;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.utils.StringUtil;
import com.ixvatia.library.view.BaseActivity;
import com.ixvatia.library.view.IPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranking screen with one or two pages. The live "today" page is added only when the store string
 * is "ixvatia" or the common data's gold sort equals 1. The "yesterday" page is always added.
 */
public class IncomeRankingActivity extends BaseActivity {
    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager2 viewPager;

    /**
     * Index i of this list pairs with index i of titles: the adapter reads this list and the tab
     * mediator reads titles by the same position.
     */
    List<Fragment> fragments;
    List<String> titles;

    public static Intent newIntent(Context context) {
        return new Intent(context, IncomeRankingActivity.class);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_ranking);
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        String title;
        // May be null, in which case the condition below falls back to the store-string test
        // alone.
        CommonDataBean dataBean = StringUtil.getCommonData(provideContext());
        //ixvatia 渠道或开启金币排序时才显示今日实时排行
        if (getResources().getString(R.string.store).equals("ixvatia")
                || (dataBean!=null && 1 == dataBean.getGoldSort())) {
            // Added first so the live page sits at position 0 and the yesterday page at position
            // 1.
            titles.add("今日实时排行榜");
            fragments.add(IncomeSortFragment.newInstance(1, ""));
            title = "金币排行榜";
        } else {
            // With only the yesterday page there is nothing to switch between, so the tab strip is
            // hidden.
            tabLayout.setVisibility(View.GONE);
            title = "昨日金币排行榜";
        }
        ToolbarHelper toolbarHelper = new ToolbarHelper(this);
        toolbarHelper.title(title)
                .canBack(true)
                .build();
        // Added in both branches after the optional live page, so it is always the last position.
        titles.add("昨日收入排行榜");
        fragments.add(IncomeSortFragment.newInstance(2, ""));
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // The true argument makes the tabs rebuild when the adapter's data changes.
        new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();
    }

}
