/*
 * Binds the view_custom_edittext layout: a LinearLayout root with an EditText and two TextViews
 * located by id. inflate creates the tree and passes it to bind, which confirms all three children
 * exist before the private constructor stores them. Every public field is therefore non-null on a
 * returned binding.
 */
package com.ixvatia.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatia.library.R;

public final class ViewCustomEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.et anywhere under the root, so it need not be a direct child.
   */
  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvOk;

  private ViewCustomEdittextBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull TextView tvLength, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.et = et;
    this.tvLength = tvLength;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflated root, not the parent, comes back for bind.
    // When attachToParent is true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.view_custom_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomEdittextBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A missing view is therefore reported
      // before a root of the wrong type could throw ClassCastException.
      return new ViewCustomEdittextBinding((LinearLayout) rootView, et, tvLength, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
