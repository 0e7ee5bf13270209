/*
 * Wraps an EditText together with a counter that shows the current text length beside a "/max"
 * label. Every text change recounts the characters through the TextWatcher callback and refreshes
 * both labels, while setNumLength sets a new limit through a length filter and resets the count
 * label.
 */
package com.ixvatia.library.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvatia.library.R;
import com.ixvatia.library.utils.ScreenUtil;
import com.ixvatia.library.utils.SoftInputUtil;

public class EdittextRight extends LinearLayout implements TextWatcher {
    private Context context;

    private View contentView;
    private EditText editText;
    private TextView textView, textViewMax;
    private int numLength = 500;
    private String numStr = "0";
    /**
     * Field initializers run in order, so numLength is already 500 here and the label starts as
     * "/500".
     */
    private String maxStr = "/" + getNumLength();
    public EdittextRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with a null root drops the layout's own root params, so full-width,
        // wrap-height params are set before the view is added.
        contentView = View.inflate(context, R.layout.view_custom_edittext_right, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(layoutParams);
        addView(contentView);
        editText = contentView.findViewById(R.id.et_content);
        editText.addTextChangedListener(this);
        textView = contentView.findViewById(R.id.tv_length);
        textViewMax = contentView.findViewById(R.id.tv_maxLength);
        setTextView(numStr, maxStr);
    }

    public EdittextRight(Context context) {
        this(context, null);
    }

    public void request(Activity activity){
        editText.requestFocus();
        SoftInputUtil.showSoftInput(activity, editText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts the characters of the whole current text, so setText and append update the
        // counter as well.
        numStr = String.valueOf(s != null ? s.length() : 0);
        setTextView(numStr, maxStr);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setTextView(String numStr, String maxnumStr) {
        this.textView.setText(numStr);
        this.textViewMax.setText(maxnumStr);
    }

    public void setText(String desc) {
        this.editText.setText(desc);
    }

    public void setSelection(int num){
        editText.setSelection(num);
    }

    public void setOkClick(OnClickListener l) {

    }

    public String getEdittextStr() {
        // Returns the text with leading and trailing whitespace removed, so a blank entry gives an
        // empty string.
        return this.editText.getText().toString().trim();
    }


    public void setHint(String hint) {
        this.editText.setHint(hint);
    }

    public void append(String text) {
        this.editText.append(text);
    }

    public void setNumLength(int desLength, int numLength) {
        // setFilters replaces any filters the EditText had, so only this length limit remains
        // afterwards.
        InputFilter[] filters={new InputFilter.LengthFilter(numLength)};
        this.editText.setFilters(filters);
        this.numLength=numLength;//最大长度
        // The count label is taken from desLength, not measured, e.g. setNumLength(12, 200) shows
        // "12" and "/200" until the next edit recounts.
        this.numStr =String.valueOf(desLength);
        this.maxStr="/"+numLength;


        setTextView(numStr, maxStr);
    }

    public void setEditHeight(int heightDp){
        ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
        // heightDp is a height in dp, converted to pixels for the layout params.
        int heightPx=ScreenUtil.dip2px(context,heightDp);
        layoutParams.height=heightPx;
        editText.setLayoutParams(layoutParams);
    }

    public int getNumLength() {
        return numLength;
    }

    public void setLayout(ViewGroup.LayoutParams layout){
       this.contentView.setLayoutParams(layout);
    }
}
