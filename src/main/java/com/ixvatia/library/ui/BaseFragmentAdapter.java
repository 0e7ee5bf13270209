/*
 * FragmentPagerAdapter whose page count comes from the fragment list alone; titles are optional
 * per page.
 */
package com.ixvatia.library.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over a fragment list with one title per page; set both before attaching it.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through on the next
     * getItem or getCount.
     */
    public void setFragmentPages(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setPageTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page past the end of the title list gets a null title instead of an exception; for
        // example, three fragments with two titles leave page 2 untitled.
        return position < titles.size() ? titles.get(position) : null;
    }
}
