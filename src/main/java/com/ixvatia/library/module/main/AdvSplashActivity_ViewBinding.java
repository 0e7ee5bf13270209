/*
 * Binds AdvSplashActivity's advContainer to the view with id adv_container, searched under the
 * given root or, by default, under the window's decor view; unbind clears the field.
 */
package com.ixvatia.library.module.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.library.R;

public class AdvSplashActivity_ViewBinding implements Unbinder {
    private AdvSplashActivity target;

    public AdvSplashActivity_ViewBinding(AdvSplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdvSplashActivity_ViewBinding(AdvSplashActivity target, View source) {
        this.target = target;

        target.advContainer = Utils.findRequiredViewAsType(source, R.id.adv_container, "field 'advContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AdvSplashActivity target = this.target;
        // Because target is nulled on the first unbind, any later call throws instead of silently
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advContainer = null;
    }
}
