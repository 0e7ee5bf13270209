/*
 * Binds the invite-binding screen. The submit text goes into tvSubmit, and its clicks call
 * onViewClicked with no argument. The tv_contactway view goes into tvContactway as an EditText.
 * The submit view is also kept here, so unbind can remove its listener after clearing the
 * activity's fields. The one-argument constructor searches the window's decor view, so the content
 * view must already be set.
 */
package com.ixvatia.library.module.share;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.library.R;

public class BindInviteActivity_ViewBinding implements Unbinder {
  private BindInviteActivity target;

  private View viewTvSubmit;

  public BindInviteActivity_ViewBinding(BindInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindInviteActivity_ViewBinding(final BindInviteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvContactway = Utils.findRequiredViewAsType(source, R.id.tv_contactway, "field 'tvContactway'", EditText.class);
  }

  @Override
  public void unbind() {
    BindInviteActivity target = this.target;
    // A second unbind throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.tvContactway = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
