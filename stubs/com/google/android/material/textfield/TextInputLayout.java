package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Stand-in for the material TextInputLayout (not served here), on the platform's widgets: a row
 * that holds an EditText and, after it, a checkable end icon, with a hint for the field.
 */
public class TextInputLayout extends LinearLayout {

    /** Told when an EditText is added to the layout. */
    public interface f {
        void a(TextInputLayout textInputLayout);
    }

    /** Told the previous end icon mode when the mode changes. */
    public interface g {
        void a(TextInputLayout textInputLayout, int previousIconMode);
    }

    /** An image button that keeps a checked state, shown through its drawable's state. */
    public static class CheckableImageButton extends ImageButton implements Checkable {
        public boolean checked;

        public CheckableImageButton(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            return checked ? mergeDrawableStates(state, new int[]{android.R.attr.state_checked}) : state;
        }
    }

    /** True while the layout handles the hint of its field. */
    public boolean B = true;
    public final LinkedHashSet<g> g0 = new LinkedHashSet<>();
    public final List<f> editTextAttachedListeners = new ArrayList<>();
    public final CheckableImageButton endIconView;
    public EditText editText;
    public CharSequence hint;
    public int endIconMode;

    public TextInputLayout(Context context) {
        super(context);
        endIconView = new CheckableImageButton(context);
        endIconView.setVisibility(GONE);
        addView(endIconView);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            editText = (EditText) child;
            super.addView(child, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            for (f listener : editTextAttachedListeners) {
                listener.a(this);
            }
        } else {
            super.addView(child, index, params);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public CheckableImageButton getEndIconView() {
        return endIconView;
    }

    /** Registers listener, and tells it at once if an EditText is already here. */
    public void a(f listener) {
        editTextAttachedListeners.add(listener);
        if (editText != null) {
            listener.a(this);
        }
    }

    public void setEndIconMode(int mode) {
        int previousIconMode = endIconMode;
        endIconMode = mode;
        for (g listener : g0) {
            listener.a(this, previousIconMode);
        }
    }

    public void setEndIconVisible(boolean visible) {
        endIconView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The end icon here is always checkable. */
    public void setEndIconCheckable(boolean checkable) {
    }

    public void setEndIconDrawable(Drawable drawable) {
        endIconView.setImageDrawable(drawable);
    }

    public void setEndIconContentDescription(CharSequence description) {
        endIconView.setContentDescription(description);
    }

    public void setEndIconOnClickListener(OnClickListener listener) {
        endIconView.setOnClickListener(listener);
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public CharSequence getHint() {
        return hint;
    }
}
