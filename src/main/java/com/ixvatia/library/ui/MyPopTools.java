/*
 * Makes PopupWindows from a layout at full width and a caller-chosen height, with the animation
 * style picked from the string given at construction.
 */
package com.ixvatia.library.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvatia.library.R;
import com.ixvatia.library.manager.CommonConfig;

/**
 * Builds full-width popups from a layout, optionally with the "downtoup"/"uptodown" animation.
 */
public class MyPopTools {

    private String animType;

    public MyPopTools() {
    }

    public MyPopTools(String animType) {
        this.animType = animType;
    }

    /**
     * height in px or a ViewGroup.LayoutParams constant (-1 MATCH_PARENT).
     */
    public PopupWindow getPopWindow(int layoutId, Activity activity, int height) {
        // Inflated with no parent, so the width and height given to the PopupWindow decide its
        // size, not the layout root's own parameters.
        View view = activity.getLayoutInflater().inflate(layoutId, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Constant-first equals keeps a null animType from throwing; null or any other value
        // leaves the default animation.
        if (CommonConfig.POP_DOWNTOUP.equals(animType)) {
            popupWindow.setAnimationStyle(R.style.PopDownToUp);
        } else if (CommonConfig.POP_UPTODOWN.equals(animType)) {
            popupWindow.setAnimationStyle(R.style.PopUpToDown);
        }
        // The popup is returned without being shown.
        return popupWindow;
    }
}
