/*
 * Lets a presenter get a Context from its screen and show or cancel a dialog.
 */
package com.ixvatia.library.view;

import android.content.Context;

public interface BaseView {
    Context provideContext();

    void showDialog();

    void cancelDialog();
}
