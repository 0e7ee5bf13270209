/*
 * Looks up the required skip_view TextView in a view tree and puts it into the activity's skipView
 * field, then sets that field to null on unbind. The one-argument constructor searches the
 * window's decor view. unbind can run once; a second call throws IllegalStateException.
 */
package com.ixvatia.library.module.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.library.R;

public class ISplashActivity_ViewBinding implements Unbinder {
    private ISplashActivity target;

    public ISplashActivity_ViewBinding(ISplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ISplashActivity_ViewBinding(ISplashActivity target, View source) {
        this.target = target;

        target.skipView = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'skipView'", TextView.class);
    }

    @Override
    public void unbind() {
        ISplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skipView = null;
    }
}
