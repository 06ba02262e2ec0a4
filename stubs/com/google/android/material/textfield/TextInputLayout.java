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
 * Stand-in for the material TextInputLayout, on the platform's widgets: a row
 * that holds an EditText and, after it, a checkable end icon, with a hint for the field.
 */
public class TextInputLayout extends LinearLayout {

    /** The end icon mode of a password visibility toggle. */
    public static final int END_ICON_PASSWORD_TOGGLE = 1;

    /** Told when an EditText is added to the layout. */
    public interface OnEditTextAttachedListener {
        void onEditTextAttached(TextInputLayout textInputLayout);
    }

    /** Told the previous end icon mode when the mode changes. */
    public interface OnEndIconChangedListener {
        void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon);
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
    public boolean hintEnabled = true;
    public final LinkedHashSet<OnEndIconChangedListener> endIconChangedListeners = new LinkedHashSet<>();
    public final List<OnEditTextAttachedListener> editTextAttachedListeners = new ArrayList<>();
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
        // A second EditText replaces the first here, where the material TextInputLayout throws;
        // the field's own hint is also not moved into the layout's hint.
        if (child instanceof EditText) {
            editText = (EditText) child;
            super.addView(child, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            for (OnEditTextAttachedListener listener : editTextAttachedListeners) {
                listener.onEditTextAttached(this);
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
    public void addOnEditTextAttachedListener(OnEditTextAttachedListener listener) {
        editTextAttachedListeners.add(listener);
        if (editText != null) {
            listener.onEditTextAttached(this);
        }
    }

    public void addOnEndIconChangedListener(OnEndIconChangedListener listener) {
        endIconChangedListeners.add(listener);
    }

    public boolean isHintEnabled() {
        return hintEnabled;
    }

    /**
     * Only records the mode and tells the listeners; the material class also shows the icon and
     * gives it the drawable and click handling for the mode, while here it stays hidden until
     * setEndIconVisible.
     */
    public void setEndIconMode(int mode) {
        int previousIconMode = endIconMode;
        endIconMode = mode;
        for (OnEndIconChangedListener listener : endIconChangedListeners) {
            listener.onEndIconChanged(this, previousIconMode);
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

    /**
     * Stored only; nothing here draws it or passes it to the EditText.
     */
    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public CharSequence getHint() {
        return hint;
    }
}
