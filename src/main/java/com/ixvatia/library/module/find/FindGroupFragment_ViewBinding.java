/*
 * Looks up the tab strip and the NoAnimationViewPager in a FindGroupFragment's view, stores them
 * in its fields, and clears them on unbind. There is only the two-argument constructor, since a
 * fragment has no window of its own; the caller must pass the fragment's root view.
 */
package com.ixvatia.library.module.find;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixvatia.library.R;
import com.ixvatia.library.ui.NoAnimationViewPager;

public class FindGroupFragment_ViewBinding implements Unbinder {
  private FindGroupFragment target;

  public FindGroupFragment_ViewBinding(FindGroupFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoAnimationViewPager.class);
  }

  @Override
  public void unbind() {
    FindGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
