/*
 * Binds the find_item_view layout, exposing one image view, four text views and the root.
 * Inflation always feeds the new root into bind, which treats the root as findItemLayout. bind
 * then looks up each child by id and stops with a NullPointerException naming the first absent id.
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

public final class FindItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout findItemLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTitle;

  private FindItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout findItemLayout, @NonNull ImageView ivImg, @NonNull TextView tvAuthor,
      @NonNull TextView tvTime, @NonNull TextView tvTime1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.findItemLayout = findItemLayout;
    this.ivImg = ivImg;
    this.tvAuthor = tvAuthor;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout params are not resolved and nothing is attached; prefer
    // the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root. Attaching manually
    // keeps bind working on that root instead of on the parent.
    View root = inflater.inflate(R.layout.find_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The root serves as findItemLayout. This cast throws ClassCastException up front if the
      // root is not a RelativeLayout.
      RelativeLayout findItemLayout = (RelativeLayout) rootView;

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_time and tv_time1 are separate ids and both must exist; a layout holding only tv_time
      // fails here with tv_time1 in the message.
      id = R.id.tv_time1;
      TextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FindItemViewBinding((RelativeLayout) rootView, findItemLayout, ivImg, tvAuthor,
          tvTime, tvTime1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
