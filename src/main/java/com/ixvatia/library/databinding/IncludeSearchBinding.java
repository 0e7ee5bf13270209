/*
 * Binds the include_search layout, finding a LinearLayout search area, an ImageView icon and a
 * TextView under a RelativeLayout root. It keeps them as final public fields. Both inflate
 * overloads end in bind, which checks the three ids in order and throws a NullPointerException
 * naming the first one absent. Only a complete set of views reaches the constructor.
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

public final class IncludeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvSearch;

  private IncludeSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutSearch, @NonNull ImageView searchIcon,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.searchIcon = searchIcon;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only, so the returned view is the search layout's root.
    // When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.include_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchBinding bind(@NonNull View rootView) {
    int id;
    // The label lets one exception path serve all three lookups. For example, if search_icon is
    // missing, layout_search has already been found, the break skips tv_search, and the message
    // names search_icon.
    missingId: {
      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new IncludeSearchBinding((RelativeLayout) rootView, layoutSearch, searchIcon,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
