/*
 * Looks up the tab strip and the ViewPager2 in an IncomeRankingActivity's layout, stores them in
 * its fields, and clears them again on unbind. The one-argument constructor searches from the
 * window's decor view, so it must run after the activity's content view is set.
 */
package com.ixvatia.library.module.earn;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvatia.library.R;

public class IncomeRankingActivity_ViewBinding implements Unbinder {
  private IncomeRankingActivity target;

  public IncomeRankingActivity_ViewBinding(IncomeRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeRankingActivity_ViewBinding(IncomeRankingActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    IncomeRankingActivity target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
