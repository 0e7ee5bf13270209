// Shared by the advert SDK stand-ins in stubs/ (Pangle, GDT, Baidu, Mimo): main-thread callbacks and
// the placeholder view that stands for an advert.
package com.ixvatia.stub.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdStub {

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A grey box reading label, sized in dp (0 = fill the width / wrap the height); a click on it is the ad's click. */
    public static TextView placeholder(Context context, String label, float widthDp, float heightDp, View.OnClickListener onClick) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFDDDDDD);
        view.setOnClickListener(onClick);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                widthDp > 0 ? (int) (widthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                heightDp > 0 ? (int) (heightDp * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
