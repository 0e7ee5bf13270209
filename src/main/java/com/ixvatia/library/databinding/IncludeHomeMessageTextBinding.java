/*
 * Binds the include_home_message_text layout, a lone TextView that is both the root and the
 * message view, so rootView and tvMessage are the same object. bind needs no lookup. It rejects
 * null and casts the root, so a root that is not a TextView throws ClassCastException.
 */
package com.ixvatia.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatia.library.R;

public final class IncludeHomeMessageTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMessage;

  private IncludeHomeMessageTextBinding(@NonNull TextView rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeMessageTextBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds. Without this check a null would be stored in both
    // fields despite their NonNull annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the message text.
    TextView tvMessage = (TextView) rootView;

    return new IncludeHomeMessageTextBinding((TextView) rootView, tvMessage);
  }
}
