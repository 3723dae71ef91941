/*
 * Search box input: an AppCompatEditText with nothing added, built only through its XML
 * constructor.
 */
package com.dravetix.navigation.map.lite.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The search box: an EditText. */
public class XEditText extends AppCompatEditText {
    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
