/*
 * Binds the native_insert_ad_layout layout: a FrameLayout root with three ImageViews and a
 * TextView found by id. inflate builds the tree and hands it to bind, which checks the four
 * lookups in order; only a complete set reaches the private constructor. nativeInsertAdRoot is
 * taken from the root itself rather than looked up.
 */
package com.ixvatia.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatia.library.R;

public final class NativeInsertAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView nativeInsertAdImg;

  @NonNull
  public final ImageView nativeInsertAdLogo;

  /**
   * Holds the same FrameLayout as rootView. bind assigns it from the root rather than finding it
   * by id.
   */
  @NonNull
  public final FrameLayout nativeInsertAdRoot;

  @NonNull
  public final ImageView nativeInsertCloseIconImg;

  @NonNull
  public final TextView nativeInsertDislikeText;

  private NativeInsertAdLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView nativeInsertAdImg, @NonNull ImageView nativeInsertAdLogo,
      @NonNull FrameLayout nativeInsertAdRoot, @NonNull ImageView nativeInsertCloseIconImg,
      @NonNull TextView nativeInsertDislikeText) {
    this.rootView = rootView;
    this.nativeInsertAdImg = nativeInsertAdImg;
    this.nativeInsertAdLogo = nativeInsertAdLogo;
    this.nativeInsertAdRoot = nativeInsertAdRoot;
    this.nativeInsertCloseIconImg = nativeInsertCloseIconImg;
    this.nativeInsertDislikeText = nativeInsertDislikeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeInsertAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeInsertAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params. attachToRoot is false so the inflater returns the
    // inflated root, and adding it to the parent is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.native_insert_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeInsertAdLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.native_insert_ad_img;
      ImageView nativeInsertAdImg = rootView.findViewById(id);
      if (nativeInsertAdImg == null) {
        break missingId;
      }

      id = R.id.native_insert_ad_logo;
      ImageView nativeInsertAdLogo = rootView.findViewById(id);
      if (nativeInsertAdLogo == null) {
        break missingId;
      }

      // This cast does not change id, so the error path can only name one of the four views that
      // are looked up. A root of the wrong type fails here with ClassCastException instead.
      FrameLayout nativeInsertAdRoot = (FrameLayout) rootView;

      id = R.id.native_insert_close_icon_img;
      ImageView nativeInsertCloseIconImg = rootView.findViewById(id);
      if (nativeInsertCloseIconImg == null) {
        break missingId;
      }

      id = R.id.native_insert_dislike_text;
      TextView nativeInsertDislikeText = rootView.findViewById(id);
      if (nativeInsertDislikeText == null) {
        break missingId;
      }

      return new NativeInsertAdLayoutBinding((FrameLayout) rootView, nativeInsertAdImg,
          nativeInsertAdLogo, nativeInsertAdRoot, nativeInsertCloseIconImg, nativeInsertDislikeText);
    }
    // For example, if native_insert_close_icon_img is absent while the two earlier lookups
    // succeeded, id still holds that id here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
