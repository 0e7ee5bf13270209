/*
 * Binds the about screen's views and clicks. The constructor finds four views, stores them in the
 * activity's fields and gives each a listener that forwards taps to onViewClicked, then adds a
 * listener to the image view, which has no field. unbind nulls those fields, removes all five
 * listeners and refuses to run twice. Every id looked up is required, so a layout that lacks any
 * of them makes construction fail.
 */
package com.ixvatia.library.module.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.library.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewTvVersion;

  private View viewLayoutVersion;

  private View viewLayoutProtocol;

  private View viewLayoutPrivacy;

  private View viewIvImage;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All five listeners call the same onViewClicked, which decides by view id what a tap does.
   */
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    viewTvVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_version, "field 'layoutVersion' and method 'onViewClicked'");
    target.layoutVersion = Utils.castView(view, R.id.layout_version, "field 'layoutVersion'", LinearLayout.class);
    viewLayoutVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_protocol, "field 'layoutProtocol' and method 'onViewClicked'");
    target.layoutProtocol = Utils.castView(view, R.id.layout_protocol, "field 'layoutProtocol'", LinearLayout.class);
    viewLayoutProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_privacy, "field 'layoutPrivacy' and method 'onViewClicked'");
    target.layoutPrivacy = Utils.castView(view, R.id.layout_privacy, "field 'layoutPrivacy'", LinearLayout.class);
    viewLayoutPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image view is needed only for its click, so it is kept here for unbind and is never cast
    // or stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_image, "method 'onViewClicked'");
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A null target means unbind already ran, and a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.layoutVersion = null;
    target.layoutProtocol = null;
    target.layoutPrivacy = null;

    // These kept references are the only way to reach the image view at unbind time, since the
    // activity holds no field for it.
    viewTvVersion.setOnClickListener(null);
    viewTvVersion = null;
    viewLayoutVersion.setOnClickListener(null);
    viewLayoutVersion = null;
    viewLayoutProtocol.setOnClickListener(null);
    viewLayoutProtocol = null;
    viewLayoutPrivacy.setOnClickListener(null);
    viewLayoutPrivacy = null;
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
  }
}
