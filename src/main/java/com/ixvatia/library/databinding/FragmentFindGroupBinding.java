/*
 * Wraps the view tree of the fragment_find_group layout and holds direct references to its status
 * text, tab strip and pager, so callers do not look them up again. Either inflate overload loads
 * the layout and passes the root to bind. bind resolves each child by id and throws a
 * NullPointerException naming the first id it cannot find. If every child is found, it builds a
 * holder whose fields are final and never null.
 */
package com.ixvatia.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixvatia.library.R;
import com.ixvatia.library.ui.NoAnimationViewPager;

public final class FragmentFindGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stateBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoAnimationViewPager viewPager;

  private FragmentFindGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView stateBar,
      @NonNull TabLayout tabLayout, @NonNull NoAnimationViewPager viewPager) {
    this.rootView = rootView;
    this.stateBar = stateBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that match it. attachToRoot
    // stays false so the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_find_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindGroupBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. The first one that returns null breaks out of the block with
    // id still holding that view's id.
    missingId: {
      id = R.id.state_bar;
      TextView stateBar = rootView.findViewById(id);
      if (stateBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoAnimationViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentFindGroupBinding((LinearLayout) rootView, stateBar, tabLayout, viewPager);
    }
    // getResourceName turns the integer id into its readable package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
