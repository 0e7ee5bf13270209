/*
 * Binds the fragment_input_dialog layout by inflating it or by taking a given root. It finds the
 * edit field, cancel image, finish text and title text by id and keeps them as final public fields
 * beside a RelativeLayout root. bind checks the four ids in a fixed order and throws a
 * NullPointerException naming the first absent one, so a returned binding never holds a null view.
 */
package com.ixvatia.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatia.library.R;
import com.ixvatia.library.ui.EdittextRight;

public final class FragmentInputDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EdittextRight, so the view under the edit id must be that class or a subclass. The
   * result of findViewById is cast on assignment, and a mismatch throws ClassCastException.
   */
  @NonNull
  public final EdittextRight edit;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  private FragmentInputDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EdittextRight edit, @NonNull ImageView tvCancel, @NonNull TextView tvFinish,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edit = edit;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so after a break id names exactly the missing
    // view. For example, a layout lacking tv_finish passes two lookups and fails at the third, and
    // the exception names tv_finish.
    missingId: {
      id = R.id.edit;
      EdittextRight edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentInputDialogBinding((RelativeLayout) rootView, edit, tvCancel, tvFinish,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
