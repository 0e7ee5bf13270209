/*
 * Holds the views of the fragment_login layout under a RelativeLayout root: a checkbox, two
 * images, a LinearLayout under the layout_weChat id and three text views. inflate loads the
 * layout, optionally adds it to a parent, then hands the root to bind. bind resolves all seven ids
 * one after another, and any absent id ends in a NullPointerException that names it. On success it
 * yields a holder whose fields are final and non-null.
 */
package com.ixvatia.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatia.library.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckBox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layoutWeChat;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckBox,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull LinearLayout layoutWeChat,
      @NonNull TextView tvAgree, @NonNull TextView tvPrivacy, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.ckBox = ckBox;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.layoutWeChat = layoutWeChat;
    this.tvAgree = tvAgree;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly. With false the caller adds getRoot() wherever it needs it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share this labeled block so that one failure path serves every one of
    // them. A null at any step skips the remaining lookups and the constructor call.
    missingId: {
      id = R.id.ck_box;
      CheckBox ckBox = rootView.findViewById(id);
      if (ckBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_weChat;
      LinearLayout layoutWeChat = rootView.findViewById(id);
      if (layoutWeChat == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The constructor takes the views in the same order as the fields. Adding a view therefore
      // needs a lookup here, a constructor parameter and an assignment.
      return new FragmentLoginBinding((RelativeLayout) rootView, ckBox, ivBack, ivBg, layoutWeChat,
          tvAgree, tvPrivacy, tvProtocol);
    }
    // This point is reached only through a break, so id is the first of the seven ids whose view
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
