package com.ixvatia.library.utils

import android.widget.TextView

object KSringUtil {

    /**
     * style is a Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic.
     */
    fun setTypeface(textView: TextView, style: Int) {
        textView.setTypeface(textView.typeface, style)
    }

    fun setTypeface(textViews: Array<TextView>, style: Int) {
        textViews.forEach { setTypeface(it, style) }
    }
}
