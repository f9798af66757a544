/*
 * An EditText subclass with only the XML-inflation constructor and no behaviour of its own.
 */
package com.zalrerix.dituo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EdittextUtil extends EditText {

    public EdittextUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
