/*
 * Binds the include_search_show layout, a RelativeLayout root with an EditText under et_search and
 * a TextView under tv_cancel. inflate loads the layout and passes its root to bind, which looks up
 * the two ids in order. bind throws a NullPointerException naming the first absent one, and
 * otherwise returns a holder of final references.
 */
package com.ixvatia.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatia.library.R;

public final class IncludeSearchShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as EditText, so the view under et_search must be an EditText or a subclass. The
   * result of findViewById is cast on assignment, and a mismatch throws ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvCancel;

  private IncludeSearchShowBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_search_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new IncludeSearchShowBinding((RelativeLayout) rootView, etSearch, tvCancel);
    }
    // Reached only by a break, with id still holding et_search or tv_cancel, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
