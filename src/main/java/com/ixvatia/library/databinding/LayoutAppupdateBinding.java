/*
 * Binds the layout_appupdate layout, a RelativeLayout tree with image and text views, two
 * LinearLayout groups, a nested RelativeLayout and a ProgressBar. inflate builds the tree and
 * passes it to bind, which resolves eleven children by id in a fixed order and only then calls the
 * private constructor, so a returned binding holds no null field. dialogRoot is the root view
 * itself rather than the result of a lookup. Callers use the public fields to reach each view and
 * getRoot for the whole tree.
 */
package com.ixvatia.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatia.library.R;

public final class LayoutAppupdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final LinearLayout layoutProgressbar;

  @NonNull
  public final RelativeLayout layoutUpdate;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final TextView tvTitle;

  private LayoutAppupdateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogRoot, @NonNull ImageView ivCancel, @NonNull ImageView ivImage,
      @NonNull LinearLayout layoutBtn, @NonNull LinearLayout layoutProgressbar,
      @NonNull RelativeLayout layoutUpdate, @NonNull ProgressBar progressbar,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvProgressValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.ivCancel = ivCancel;
    this.ivImage = ivImage;
    this.layoutBtn = layoutBtn;
    this.layoutProgressbar = layoutProgressbar;
    this.layoutUpdate = layoutUpdate;
    this.progressbar = progressbar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvProgressValue = tvProgressValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppupdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent,
    // which is what bind needs. Attaching is done below when requested, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_appupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppupdateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      // The root is cast before any id is set. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout dialogRoot = (RelativeLayout) rootView;

      // The lookup order decides which id is reported. If both iv_cancel and tv_title are absent,
      // only the name of iv_cancel appears in the message.
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = rootView.findViewById(id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_progressbar;
      LinearLayout layoutProgressbar = rootView.findViewById(id);
      if (layoutProgressbar == null) {
        break missingId;
      }

      id = R.id.layout_update;
      RelativeLayout layoutUpdate = rootView.findViewById(id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress_value;
      TextView tvProgressValue = rootView.findViewById(id);
      if (tvProgressValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAppupdateBinding((RelativeLayout) rootView, dialogRoot, ivCancel, ivImage,
          layoutBtn, layoutProgressbar, layoutUpdate, progressbar, tvCancel, tvConfirm, tvContent,
          tvProgressValue, tvTitle);
    }
    // Reached only through a break, with id holding the last lookup that was assigned.
    // getResourceName turns that id into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
