/*
 * Parcelable page description carried in an Intent. The constructors fill url alone, url with the
 * two flags, or url with the sharing text and image. writeToParcel and the Parcel constructor move
 * the five fields across in one fixed order.
 */
package com.ixvatia.library.module.webview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A page for YSWebviewActivity. share: the page offers sharing (description and img describe it);
 * showTitle: the toolbar shows the page's title. Both are on unless a caller turns them off.
 */
public class WebViewBean implements Parcelable {
    private String url;
    private String description;
    private String img;
    private boolean share = true;
    private boolean showTitle = true;

    public WebViewBean(String url) {
        this.url = url;
    }

    /**
     * showTitle stays on through this shorthand.
     */
    public WebViewBean(String url, boolean share) {
        this(url, share, true);
    }

    public WebViewBean(String url, boolean share, boolean showTitle) {
        this.url = url;
        this.share = share;
        this.showTitle = showTitle;
    }

    /**
     * Description comes before url in this argument list, and both flags keep their defaults.
     */
    public WebViewBean(String description, String url, String img) {
        this.description = description;
        this.url = url;
        this.img = img;
    }

    /**
     * Must read in exactly the order writeToParcel writes: url, description, img, share,
     * showTitle. Reordering only one side mixes the values up.
     */
    protected WebViewBean(Parcel in) {
        url = in.readString();
        description = in.readString();
        img = in.readString();
        share = in.readByte() != 0;
        showTitle = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(description);
        dest.writeString(img);
        // Each boolean travels as one byte, 1 for true, and any nonzero byte reads back as true.
        dest.writeByte((byte) (share ? 1 : 0));
        dest.writeByte((byte) (showTitle ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this field when unparcelling.
     */
    public static final Creator<WebViewBean> CREATOR = new Creator<WebViewBean>() {
        @Override
        public WebViewBean createFromParcel(Parcel in) {
            return new WebViewBean(in);
        }

        @Override
        public WebViewBean[] newArray(int size) {
            return new WebViewBean[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public boolean isShare() {
        return share;
    }

    public boolean isShowTitle() {
        return showTitle;
    }
}
