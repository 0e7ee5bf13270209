/*
 * Connects LoginActivity's annotated fields and its click handler to views found in a source view.
 * layoutWeChat, ckBox and tvAgree are cast into fields, and the layout, protocol and privacy views
 * all route clicks to onViewClicked through debouncing listeners. unbind reverses this and may run
 * only once.
 */
package com.ixvatia.library.module.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.library.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held so that unbind can detach the click listeners.
   */
  private View layoutWeChatView;

  private View protocolView;

  private View privacyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set,
    // as LoginActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_weChat, "field 'layoutWeChat' and method 'onViewClicked'");
    target.layoutWeChat = Utils.castView(view, R.id.layout_weChat, "field 'layoutWeChat'", LinearLayout.class);
    layoutWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckBox = Utils.findRequiredViewAsType(source, R.id.ck_box, "field 'ckBox'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWeChat = null;
    target.ckBox = null;
    target.tvAgree = null;

    // Listeners are removed so the views no longer refer back to the activity.
    layoutWeChatView.setOnClickListener(null);
    layoutWeChatView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
