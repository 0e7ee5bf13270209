/*
 * Builds a confirm dialog as a DialogFragment whose texts travel in the arguments Bundle:
 * newInstance stores them and onCreateView reads them back into the ys_dialog layout. Either
 * button goes through click, which dismisses the dialog and then reports true for ok or false for
 * cancel to the listener, if one is set.
 */
package com.ixvatia.library.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvatia.library.R;

/**
 * Confirm dialog: title (hidden when empty), content, an ok button and a cancel button ("取消"
 * unless given; "#" leaves it out). Either button closes it and tells the listener.
 */
public class YSDialog extends DialogFragment {

    /**
     * A plain field, not part of the arguments, so a dialog recreated by the system has no
     * listener until it is set again; a click then only dismisses.
     */
    private OnDialogListener onDialogListener;

    public interface OnDialogListener {
        void onDialogClick(Boolean isOk);
    }

    public static YSDialog newInstance(String title, String content, String ok) {
        return newInstance(title, content, ok, "取消");
    }

    public static YSDialog newInstance(String title, String content, String ok, String cancel) {
        YSDialog dialog = new YSDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("ok", ok);
        args.putString("cancel", cancel);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog window is built, so the window gets no title area
        // and only the layout's own title view shows.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ys_dialog, container, false);
        Bundle args = requireArguments();
        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        TextView ok = view.findViewById(R.id.tv_ok);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        String titleText = args.getString("title");
        title.setText(titleText);
        // TextUtils.isEmpty treats null and "" alike, so a missing title hides the view as an
        // empty one does.
        title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        content.setText(args.getString("content"));
        ok.setText(args.getString("ok"));
        String cancelText = args.getString("cancel");
        cancel.setText(cancelText);
        // Only the exact text "#" hides the button; any other text, including the default "取消", is
        // shown as given.
        cancel.setVisibility("#".equals(cancelText) ? View.GONE : View.VISIBLE);
        ok.setOnClickListener(v -> click(true));
        cancel.setOnClickListener(v -> click(false));
        return view;
    }

    private void click(boolean isOk) {
        // Dismisses first, so the listener runs with the dialog already closing.
        dismiss();
        if (onDialogListener != null) {
            onDialogListener.onDialogClick(isOk);
        }
    }
}
