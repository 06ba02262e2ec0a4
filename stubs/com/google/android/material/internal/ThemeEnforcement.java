package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Stand-in for the material library's styled-attribute helper.
 */
public class ThemeEnforcement {

    /**
     * Skips the library's theme check, which can throw.
     */
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
    }
}
