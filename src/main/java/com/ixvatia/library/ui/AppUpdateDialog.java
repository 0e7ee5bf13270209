/*
 * Shows an update prompt dialog with a message, a confirm button, an optional text cancel button
 * or close icon, and a progress area that takes the buttons' place once setButtonGone is called.
 * Views are bound through ButterKnife in the themed constructor, and the builder-style setters
 * return the dialog so calls can be chained before show. The close icon's bound handler closes
 * every activity through AppManager unless setCancleListener replaces it.
 */
package com.ixvatia.library.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatia.library.R;
import com.ixvatia.library.R2;
import com.ixvatia.library.manager.AppManager;
import com.ixvatia.library.utils.StringUtil;

public class AppUpdateDialog extends Dialog {

    private Context context;
    private View.OnClickListener leftListener, rightListener, cancelListener;

    private View contentView;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R2.id.iv_image)
    ImageView ivImage;
    @BindView(R2.id.dialog_root)
    RelativeLayout dialogRoot;
    @BindView(R2.id.layout_update)
    RelativeLayout layoutUpdate;
    @BindView(R2.id.progressbar)
    ProgressBar progressbar;
    @BindView(R2.id.tv_progress_value)
    TextView tvProgressValue;
    @BindView(R2.id.layout_progressbar)
    LinearLayout layoutProgressbar;
    @BindView(R2.id.layout_btn)
    LinearLayout layoutBtn;

    /**
     * Applies the tempDialogStyle theme; context is stored only here, so it stays null when the
     * themed constructor is called directly.
     */
    public AppUpdateDialog(Context context, String imageUrl, String content) {
        this(context, R.style.tempDialogStyle, imageUrl, content);
        this.context = context;

    }

    public AppUpdateDialog(Context context, int themeResId, String imageUrl, String content) {
        super(context, themeResId);
        contentView = View.inflate(context, R.layout.layout_appupdate, null);
        setContentView(contentView);
        // Binding has to follow setContentView, since ButterKnife looks the ids up in the dialog's
        // views and would find none before the layout is set.
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        // Lets a message taller than the text view scroll inside it.
        tvContent.setMovementMethod(new ScrollingMovementMethod());

    }

    /**
     * Each left setter makes tvCancel visible, whereas the right setters leave tvConfirm's
     * visibility unchanged.
     */
    public AppUpdateDialog setLeftListener(View.OnClickListener l) {
        this.tvCancel.setVisibility(View.VISIBLE);
        this.leftListener = l;
        this.tvCancel.setOnClickListener(l);
        return this;
    }

    public AppUpdateDialog setLeftListener(String message, View.OnClickListener l) {
        this.tvCancel.setVisibility(View.VISIBLE);
        this.tvCancel.setText(message);
        this.leftListener = l;
        this.tvCancel.setOnClickListener(l);
        return this;
    }

    public AppUpdateDialog setRightListener(String message, View.OnClickListener l) {
        this.tvConfirm.setText(message);
        this.rightListener = l;
        this.tvConfirm.setOnClickListener(l);
        return this;
    }

    public AppUpdateDialog setCancleListener(View.OnClickListener l) {
        this.cancelListener = l;
        // A view holds one click listener, so this replaces the @OnClick handler below and the
        // close icon then no longer finishes all activities.
        this.ivCancel.setOnClickListener(l);
        return this;
    }

    public AppUpdateDialog setRightListener(View.OnClickListener l) {
        this.rightListener = l;
        this.tvConfirm.setOnClickListener(l);
        return this;
    }

    /**
     * E.g. value 42 sets the bar to 42 and the label to "42%".
     */
    public void setProgressbarValue(int value) {
        progressbar.setProgress(value);
        tvProgressValue.setText(StringUtil.joinString(String.valueOf(value), "%"));
    }

    /**
     * Switches the dialog to its progress state: buttons and close icon are hidden, so the user
     * can no longer confirm or dismiss through them.
     */
    public void setButtonGone() {
        layoutBtn.setVisibility(View.GONE);
        layoutProgressbar.setVisibility(View.VISIBLE);
        tvConfirm.setEnabled(false);
        ivCancel.setVisibility(View.GONE);
    }

    public void setCancelGone() {
        tvCancel.setVisibility(View.GONE);
        ivCancel.setVisibility(View.VISIBLE);
    }

    /**
     * Annotations use R2 ids because a library module's R fields are not constants; the runtime
     * check compares against R.
     */
    @OnClick(R2.id.iv_cancel)
    public void onViewClicked(View view) {
        if(view.getId()==R.id.iv_cancel){
            AppManager.getInstance().finishAllActivity();
        }
    }
}
