/*
 * Binds the include_adv_container layout, whose FrameLayout root is itself the only exposed view,
 * so rootView and advContainer refer to the same object. bind does no id lookup. It rejects a null
 * root and casts it, so a root that is not a FrameLayout fails with ClassCastException.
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

public final class IncludeAdvContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout advContainer;

  private IncludeAdvContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout advContainer) {
    this.rootView = rootView;
    this.advContainer = advContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAdvContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAdvContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_adv_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAdvContainerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // non-null fields. This line fails early with an exception that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the ad container.
    FrameLayout advContainer = (FrameLayout) rootView;

    return new IncludeAdvContainerBinding((FrameLayout) rootView, advContainer);
  }
}
