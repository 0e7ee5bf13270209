package com.ixvatia.library.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixvatia.library.R;

/**
 * Sets up the activity's toolbar (ids toolbar, toolbar_title, toolbar_cancel in its layout) as the
 * action bar, so the activity's options menu shows on it. Call after setContentView.
 */
public class ToolbarHelper {

    private final AppCompatActivity activity;
    private String title;
    private boolean canBack;

    public ToolbarHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public ToolbarHelper title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Shows the back arrow, which acts as the back key.
     */
    public ToolbarHelper canBack(boolean canBack) {
        this.canBack = canBack;
        return this;
    }

    public ToolbarHolder build() {
        ToolbarHolder holder = new ToolbarHolder();
        holder.toolbar = activity.findViewById(R.id.toolbar);
        holder.titleView = activity.findViewById(R.id.toolbar_title);
        holder.cancel = activity.findViewById(R.id.toolbar_cancel);
        activity.setSupportActionBar(holder.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(canBack);
        if (canBack) {
            holder.toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
        }
        holder.titleView.setText(title);
        // The close button leaves the screen at once (shown by screens with their own back steps).
        holder.cancel.setOnClickListener(v -> activity.finish());
        return holder;
    }

    public static class ToolbarHolder {
        public Toolbar toolbar;
        public TextView titleView;
        public View cancel;
    }
}
