/*
 * Wraps the inflated item_adv_list layout, whose root FrameLayout is its only bound view. Callers
 * get an instance from either inflate method, or from bind on a view that is already inflated, and
 * then reach the container through advContainer or getRoot.
 */
package com.ixvatia.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatia.library.R;

public final class ItemAdvListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout advContainer;

  private ItemAdvListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout advContainer) {
    this.rootView = rootView;
    this.advContainer = advContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attachToRoot
    // stays false. Attaching happens below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_adv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so advContainer and getRoot return the same FrameLayout. A
    // root of any other type fails here with ClassCastException.
    FrameLayout advContainer = (FrameLayout) rootView;

    return new ItemAdvListBinding((FrameLayout) rootView, advContainer);
  }
}
