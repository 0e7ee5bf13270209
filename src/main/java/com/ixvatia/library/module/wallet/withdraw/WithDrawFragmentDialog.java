/*
 * Title-less dialog with two text fields and OK and cancel buttons. Whichever button is pressed,
 * click closes the dialog and hands the listener both trimmed texts and which button it was. The
 * listener is optional and is set from outside after newInstance.
 */
package com.ixvatia.library.module.wallet.withdraw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvatia.library.R;

/**
 * Asks for the Alipay account and the account holder's name.
 * Either button closes it and tells the listener.
 */
public class WithDrawFragmentDialog extends DialogFragment {

    private OnDialogListener onDialogListener;
    private EditText etAccount;
    private EditText etName;

    public interface OnDialogListener {
        void onDialogClick(Boolean isOk, String alipayAccount, String userName);
    }

    public static WithDrawFragmentDialog newInstance() {
        return new WithDrawFragmentDialog();
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate;
        // theme 0 keeps the style's default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_withdraw, container, false);
        etAccount = view.findViewById(R.id.et_alipay_account);
        etName = view.findViewById(R.id.et_user_name);
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> click(true));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> click(false));
        return view;
    }

    /**
     * Cancel also passes the typed texts, with isOk false; with no listener set, the dialog just
     * closes.
     */
    private void click(boolean isOk) {
        dismiss();
        if (onDialogListener != null) {
            // trim strips surrounding spaces, so an input of only spaces arrives as an empty
            // string.
            onDialogListener.onDialogClick(isOk, etAccount.getText().toString().trim(), etName.getText().toString().trim());
        }
    }
}
