/*
 * Binds the find_item_view_big layout. inflate builds the view tree, and bind resolves one image
 * view and four text views under the root, throwing with the resource name of the first missing
 * id. The root also serves as findItemLayout, so getRoot and that field return the same
 * RelativeLayout object.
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

public final class FindItemViewBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout findItemLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private FindItemViewBigBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout findItemLayout, @NonNull ImageView ivImg, @NonNull TextView tvAuthor,
      @NonNull TextView tvDesc, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.findItemLayout = findItemLayout;
    this.ivImg = ivImg;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemViewBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemViewBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens through addView, so bind gets the
    // inflated root itself. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.find_item_view_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemViewBigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // findItemLayout is the root itself, not a child lookup, so this cast runs before any id
      // check. A root that is not a RelativeLayout throws ClassCastException even when all
      // children are present, and that case never reaches the missing-id message.
      RelativeLayout findItemLayout = (RelativeLayout) rootView;

      // Checked in this order; with both tv_desc and tv_time absent, the exception names tv_desc
      // only.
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

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FindItemViewBigBinding((RelativeLayout) rootView, findItemLayout, ivImg, tvAuthor,
          tvDesc, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
