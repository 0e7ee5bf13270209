package com.ixvatia.library.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    public static void loadImage(Activity activity, int resId, ImageView imageView) {
        Glide.with(activity).load(resId).into(imageView);
    }

    /**
     * placeholder (0 for none) also shows when the url is empty or fails.
     */
    public static void loadImage(Activity activity, String url, ImageView imageView, int placeholder) {
        loadImage(activity, url, imageView, placeholder, 0, 0, 0, false);
    }

    /**
     * size: a square decode size in px (0 keeps the view's size); radius: round corners in dp.
     */
    public static void loadImage(Activity activity, String url, ImageView imageView, int placeholder, int size, int radius) {
        loadImage(activity, url, imageView, placeholder, size, size, radius, false);
    }

    /**
     * width/height in px (0 keeps the view's size); radius in dp for round corners; isCircle crops
     * to a circle instead.
     */
    public static void loadImage(Activity activity, String url, ImageView imageView, int placeholder,
                                 int width, int height, float radius, boolean isCircle) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder).fallback(placeholder);
        }
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        if (isCircle) {
            options = options.circleCrop();
        } else if (radius > 0) {
            options = options.transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(activity, radius)));
        }
        Glide.with(activity).load(url).apply(options).into(imageView);
    }
}
