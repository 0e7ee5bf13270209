/*
 * View binding for the feedback layout: inflate builds the layout, and bind looks up the contact
 * and content fields, failing at once if either is absent. The root must be a LinearLayout,
 * because bind casts it.
 */
package com.ixvatia.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatia.library.R;
import com.ixvatia.library.ui.EdittextRight;

/**
 * Binding for activity_feedback: the content field with its counter and the contact field.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tvContactway;

  @NonNull
  public final EdittextRight tvContent;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText tvContactway,
      @NonNull EdittextRight tvContent) {
    this.rootView = rootView;
    this.tvContactway = tvContactway;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the returned root is the inflated
    // view rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends each failed lookup to one error path, with id holding the first
    // missing view's id; the contact field is checked before the content field.
    missingId: {
      id = R.id.tv_contactway;
      EditText tvContactway = rootView.findViewById(id);
      if (tvContactway == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EdittextRight tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both lookups
      // succeed.
      return new ActivityFeedbackBinding((LinearLayout) rootView, tvContactway, tvContent);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
