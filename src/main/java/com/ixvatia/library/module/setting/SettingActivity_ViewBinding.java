/*
 * Looks up the settings screen's views in a given root and stores them in SettingActivity's
 * fields. Clicks on five of them go to the single target.onViewClicked(View), which must tell them
 * apart by the view it receives. The constructor must run after the activity's layout is set,
 * because each lookup fails when its id is absent or belongs to a different widget type. unbind
 * reverses the work once: it clears the fields and listeners and rejects a second call.
 */
package com.ixvatia.library.module.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.library.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * These five views are kept only so unbind can detach their click listeners. tv_logout and
   * layout_about have no field on the activity, so these are the only references to them here.
   */
  private View view7f090122;

  private View view7f090124;

  private View view7f090195;

  private View view7f09018b;

  private View view7f090119;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root, lookups start at the window's decor view, which covers the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_update, "field 'layoutUpdate' and method 'onViewClicked'");
    target.layoutUpdate = Utils.castView(view, R.id.layout_update, "field 'layoutUpdate'", LinearLayout.class);
    view7f090122 = view;
    // Each handler is a DebouncingOnClickListener, so a click that arrives while an earlier
    // debounced click is still being handled is dropped rather than delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cache, "field 'layoutCache' and method 'onViewClicked'");
    target.layoutCache = Utils.castView(view, R.id.layout_cache, "field 'layoutCache'", LinearLayout.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAccount = Utils.findRequiredViewAsType(source, R.id.layout_account, "field 'layoutAccount'", LinearLayout.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    view7f090195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stDay = Utils.findRequiredViewAsType(source, R.id.st_day, "field 'stDay'", Switch.class);
    target.layoutDay = Utils.findRequiredViewAsType(source, R.id.layout_day, "field 'layoutDay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onViewClicked'");
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here instead of dereferencing the listener views below, which were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutUpdate = null;
    target.layoutCache = null;
    target.layoutAccount = null;
    target.tvCache = null;
    target.tvExit = null;
    target.stDay = null;
    target.layoutDay = null;

    // Clearing the listeners drops the anonymous click handlers, each of which holds the target
    // activity, so the views no longer keep it reachable.
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
  }
}
