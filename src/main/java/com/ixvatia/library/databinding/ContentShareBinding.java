/*
 * Holds typed references to the views of the content_share layout so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each of the seventeen child views by id in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. Only when every lookup succeeds does
 * bind cast the root to RelativeLayout and hand all references to the private constructor. As a
 * result, every public field of a returned instance is non-null and fixed for its lifetime.
 */
package com.ixvatia.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatia.library.R;

public final class ContentShareBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot, which narrows the interface's
   * View return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivCode1;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeft1;

  @NonNull
  public final ImageView ivR;

  @NonNull
  public final ImageView ivR1;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutCode1;

  @NonNull
  public final RelativeLayout layoutShare;

  @NonNull
  public final RelativeLayout layoutShare1;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final LinearLayout layoutText1;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so instances come only from bind after each reference has been found; it only stores
   * them.
   */
  private ContentShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivCode1, @NonNull ImageView ivIcon, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivLeft, @NonNull ImageView ivLeft1, @NonNull ImageView ivR,
      @NonNull ImageView ivR1, @NonNull LinearLayout layoutCode, @NonNull LinearLayout layoutCode1,
      @NonNull RelativeLayout layoutShare, @NonNull RelativeLayout layoutShare1,
      @NonNull LinearLayout layoutText, @NonNull LinearLayout layoutText1, @NonNull View line,
      @NonNull TextView tvHint, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivCode1 = ivCode1;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.ivLeft = ivLeft;
    this.ivLeft1 = ivLeft1;
    this.ivR = ivR;
    this.ivR1 = ivR1;
    this.layoutCode = layoutCode;
    this.layoutCode1 = layoutCode1;
    this.layoutShare = layoutShare;
    this.layoutShare1 = layoutShare1;
    this.layoutText = layoutText;
    this.layoutText1 = layoutText1;
    this.line = line;
    this.tvHint = tvHint;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from its XML layout attributes and is not
    // attached anywhere; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params matching it; attachToRoot
    // stays false so inflate returns the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.content_share, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // sequence is named. findViewById also checks the root itself and returns the first match of
      // its depth-first search, so a repeated id binds the earliest occurrence.
      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_code1;
      ImageView ivCode1 = rootView.findViewById(id);
      if (ivCode1 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left1;
      ImageView ivLeft1 = rootView.findViewById(id);
      if (ivLeft1 == null) {
        break missingId;
      }

      id = R.id.iv_r;
      ImageView ivR = rootView.findViewById(id);
      if (ivR == null) {
        break missingId;
      }

      id = R.id.iv_r1;
      ImageView ivR1 = rootView.findViewById(id);
      if (ivR1 == null) {
        break missingId;
      }

      id = R.id.layout_code;
      LinearLayout layoutCode = rootView.findViewById(id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_code1;
      LinearLayout layoutCode1 = rootView.findViewById(id);
      if (layoutCode1 == null) {
        break missingId;
      }

      id = R.id.layout_share;
      RelativeLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_share1;
      RelativeLayout layoutShare1 = rootView.findViewById(id);
      if (layoutShare1 == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.layout_text1;
      LinearLayout layoutText1 = rootView.findViewById(id);
      if (layoutText1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new ContentShareBinding((RelativeLayout) rootView, ivCode, ivCode1, ivIcon, ivIcon1,
          ivLeft, ivLeft1, ivR, ivR1, layoutCode, layoutCode1, layoutShare, layoutShare1, layoutText,
          layoutText1, line, tvHint, tvNext);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_next yields a
    // message ending in :id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
