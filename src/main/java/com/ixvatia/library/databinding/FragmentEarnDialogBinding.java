/*
 * Holds typed references to the twenty-eight child views of the fragment_earn_dialog layout, whose
 * root is a LinearLayout. Alongside plain image, text and container views, it binds a MediaView
 * and a NativeAdContainer from the imported ads package, found by id like the rest. Creation
 * always flows through bind: both inflate overloads inflate the layout and pass its root on. bind
 * checks every id in order before the private constructor stores the references. A missing view at
 * any step ends binding with a NullPointerException naming that id.
 */
package com.ixvatia.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.ixvatia.library.R;

public final class FragmentEarnDialogBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and getRoot returns it with that narrowed type so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adInfoContainer;

  @NonNull
  public final FrameLayout advContainer;

  @NonNull
  public final TextView btnCta;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final FrameLayout customContainer;

  /**
   * The view behind gdt_media_view must be a MediaView or subclass; the typed lookup in bind
   * enforces this.
   */
  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRays;

  @NonNull
  public final RelativeLayout layoutUpdate;

  @NonNull
  public final LinearLayout native3img;

  @NonNull
  public final LinearLayout native3imgAdContainer;

  @NonNull
  public final TextView native3imgDesc;

  @NonNull
  public final TextView native3imgTitle;

  @NonNull
  public final NativeAdContainer nativeAdContainer;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvAllgold;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToDouble;

  private FragmentEarnDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adInfoContainer, @NonNull FrameLayout advContainer,
      @NonNull TextView btnCta, @NonNull TextView btnDownload, @NonNull FrameLayout customContainer,
      @NonNull MediaView gdtMediaView, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView imgLogo, @NonNull ImageView imgPoster,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull ImageView ivRays,
      @NonNull RelativeLayout layoutUpdate, @NonNull LinearLayout native3img,
      @NonNull LinearLayout native3imgAdContainer, @NonNull TextView native3imgDesc,
      @NonNull TextView native3imgTitle, @NonNull NativeAdContainer nativeAdContainer,
      @NonNull TextView textDesc, @NonNull TextView textTitle, @NonNull TextView tvAllgold,
      @NonNull TextView tvDownTime, @NonNull TextView tvHint, @NonNull TextView tvMoney,
      @NonNull TextView tvTo, @NonNull TextView tvToDouble) {
    this.rootView = rootView;
    this.adInfoContainer = adInfoContainer;
    this.advContainer = advContainer;
    this.btnCta = btnCta;
    this.btnDownload = btnDownload;
    this.customContainer = customContainer;
    this.gdtMediaView = gdtMediaView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgLogo = imgLogo;
    this.imgPoster = imgPoster;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivRays = ivRays;
    this.layoutUpdate = layoutUpdate;
    this.native3img = native3img;
    this.native3imgAdContainer = native3imgAdContainer;
    this.native3imgDesc = native3imgDesc;
    this.native3imgTitle = native3imgTitle;
    this.nativeAdContainer = nativeAdContainer;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.tvAllgold = tvAllgold;
    this.tvDownTime = tvDownTime;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
    this.tvTo = tvTo;
    this.tvToDouble = tvToDouble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root then gets no layout params from its XML attributes and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params suited to
    // the parent while still returning the layout's own root, which bind requires. Attaching
    // through addView then gives the same final tree.
    View root = inflater.inflate(R.layout.fragment_earn_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarnDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups follow this order, and the first null stops the rest. A layout lacking both
      // iv_close and tv_money therefore reports only iv_close.
      id = R.id.ad_info_container;
      RelativeLayout adInfoContainer = rootView.findViewById(id);
      if (adInfoContainer == null) {
        break missingId;
      }

      id = R.id.adv_container;
      FrameLayout advContainer = rootView.findViewById(id);
      if (advContainer == null) {
        break missingId;
      }

      id = R.id.btn_cta;
      TextView btnCta = rootView.findViewById(id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.custom_container;
      FrameLayout customContainer = rootView.findViewById(id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.gdt_media_view;
      // findViewById returns the generic type inferred from the assignment, so a view with this id
      // of another class raises ClassCastException instead of the missing-view error.
      MediaView gdtMediaView = rootView.findViewById(id);
      if (gdtMediaView == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_poster;
      ImageView imgPoster = rootView.findViewById(id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_rays;
      ImageView ivRays = rootView.findViewById(id);
      if (ivRays == null) {
        break missingId;
      }

      id = R.id.layout_update;
      RelativeLayout layoutUpdate = rootView.findViewById(id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.native_3img;
      LinearLayout native3img = rootView.findViewById(id);
      if (native3img == null) {
        break missingId;
      }

      id = R.id.native_3img_ad_container;
      LinearLayout native3imgAdContainer = rootView.findViewById(id);
      if (native3imgAdContainer == null) {
        break missingId;
      }

      id = R.id.native_3img_desc;
      TextView native3imgDesc = rootView.findViewById(id);
      if (native3imgDesc == null) {
        break missingId;
      }

      id = R.id.native_3img_title;
      TextView native3imgTitle = rootView.findViewById(id);
      if (native3imgTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      // The same typed lookup as gdt_media_view applies; the view with this id must be a
      // NativeAdContainer.
      NativeAdContainer nativeAdContainer = rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_allgold;
      TextView tvAllgold = rootView.findViewById(id);
      if (tvAllgold == null) {
        break missingId;
      }

      id = R.id.tv_downTime;
      TextView tvDownTime = rootView.findViewById(id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_toDouble;
      TextView tvToDouble = rootView.findViewById(id);
      if (tvToDouble == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new FragmentEarnDialogBinding((LinearLayout) rootView, adInfoContainer, advContainer,
          btnCta, btnDownload, customContainer, gdtMediaView, img1, img2, img3, imgLogo, imgPoster,
          ivClose, ivIcon, ivRays, layoutUpdate, native3img, native3imgAdContainer, native3imgDesc,
          native3imgTitle, nativeAdContainer, textDesc, textTitle, tvAllgold, tvDownTime, tvHint,
          tvMoney, tvTo, tvToDouble);
    }
    // This is reached only through break, with id still holding the id whose lookup returned null.
    // getResourceName turns it into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
