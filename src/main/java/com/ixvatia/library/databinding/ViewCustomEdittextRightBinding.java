/*
 * Binds the view_custom_edittext_right layout: a LinearLayout root containing an EditText and two
 * TextViews, the second of which is found under the id tv_maxLength. inflate builds the tree and
 * delegates to bind, which runs the three lookups in order. The binding is built only when none of
 * them is null; otherwise bind throws a NullPointerException.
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

public final class ViewCustomEdittextRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvMaxLength;

  private ViewCustomEdittextRightBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull TextView tvLength, @NonNull TextView tvMaxLength) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvLength = tvLength;
    this.tvMaxLength = tvMaxLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomEdittextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomEdittextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while attachToRoot false
    // keeps the returned view as the inflated root. Whether the view is attached then depends on
    // attachToParent alone.
    View root = inflater.inflate(R.layout.view_custom_edittext_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomEdittextRightBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_maxLength;
      TextView tvMaxLength = rootView.findViewById(id);
      if (tvMaxLength == null) {
        break missingId;
      }

      return new ViewCustomEdittextRightBinding((LinearLayout) rootView, etContent, tvLength,
          tvMaxLength);
    }
    // If et_content exists but tv_length does not, id holds R.id.tv_length here, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
