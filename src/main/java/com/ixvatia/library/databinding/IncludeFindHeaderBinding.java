/*
 * Binds the include_find_header layout, a RelativeLayout root holding a TextView under the
 * state_bar id. bind looks that one id up directly and throws a NullPointerException naming it
 * when the view is absent. Otherwise it keeps both views in final fields.
 */
package com.ixvatia.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatia.library.R;

public final class IncludeFindHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView stateBar;

  private IncludeFindHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView stateBar) {
    this.rootView = rootView;
    this.stateBar = stateBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFindHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFindHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. The binding's root is the header itself whether
    // or not it gets attached.
    View root = inflater.inflate(R.layout.include_find_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFindHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.state_bar;
    TextView stateBar = rootView.findViewById(id);
    if (stateBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the header's root is a RelativeLayout; any other root type throws
    // ClassCastException.
    return new IncludeFindHeaderBinding((RelativeLayout) rootView, stateBar);
  }
}
