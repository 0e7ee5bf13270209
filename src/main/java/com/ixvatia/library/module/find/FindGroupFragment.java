/*
 * Hosts the discovery tabs: a TabLayout tied to a NoAnimationViewPager whose pages are
 * FindFragment instances, one for each entry in titles. After the view is created, the app channel
 * picks the tab set. The "weather" channel gets eight titled tabs; every other channel gets a
 * single page with the tab strip hidden. Both paths end in initData. The lists are created in
 * onCreate, so they exist before onViewCreated fills them.
 */
package com.ixvatia.library.module.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.ixvatia.library.R;
import com.ixvatia.library.R2;
import com.ixvatia.library.manager.YSHealth;
import com.ixvatia.library.ui.BaseFragmentAdapter;
import com.ixvatia.library.ui.NoAnimationViewPager;
import com.ixvatia.library.view.BaseFragment;
import com.ixvatia.library.view.IPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组父容器
 */
public class FindGroupFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The annotations use R2 ids, as ButterKnife needs in a library module where R ids are not
     * constants.
     */
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    NoAnimationViewPager viewPager;

    BaseFragmentAdapter mFragmentAdapter;
    List<Fragment> fragments;
    List<String> titles;
    List<Integer> ids;

    public FindGroupFragment() {
        // Required empty public constructor
    }

    public static FindGroupFragment newInstance(String param1, String param2) {
        FindGroupFragment fragment = new FindGroupFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        ids = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_find_group, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout.setupWithViewPager(viewPager);
        switch (YSHealth.INSTANCE.getAppChannel()) {
            case "weather":
                initWeatherTabs();
                break;
            default:
                initDefaultTab();
        }
    }

    private void initWeatherTabs() {
        // Clearing first stops a recreated view from appending a second set of tabs, because these
        // lists outlive the view.
        fragments.clear();
        titles.clear();
        ids.clear();
        for (int i = 1; i < 9; i++) {
            ids.add(i);
        }
        titles.add("资讯");
        titles.add("文化");
        titles.add("历史");
        titles.add("娱乐");
        titles.add("电影");
        titles.add("美食");
        titles.add("养生");
        titles.add("星座");

        initData();
    }

    private void initDefaultTab() {
        fragments.clear();
        titles.clear();
        ids.clear();
        for (int i = 1; i < 9; i++) {
            ids.add(i);
        }
        ids.add(0);
        titles.add("资讯");
        tabLayout.setVisibility(View.GONE);

        initData();
    }

    private void initData() {
        // Pages are numbered by position starting at 1, one per title, so the eight-tab channel
        // gets FindFragment.newInstance(1) through (8) and the default gets only (1).
        for (int i = 1; i <= titles.size(); i++) {
            fragments.add(FindFragment.newInstance(i));
        }

        mFragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager());
        // The cast holds because onCreate created titles as an ArrayList.
        mFragmentAdapter.setPageTitles((ArrayList<String>) titles);
        mFragmentAdapter.setFragmentPages(fragments);
        viewPager.setAdapter(mFragmentAdapter);
        // A limit equal to the page count keeps every page's fragment retained instead of
        // destroyed when it is off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public IPresenter createPresenter() {
        // There is no presenter; this container only arranges child fragments.
        return null;
    }
}
