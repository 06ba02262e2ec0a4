package ui.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import ralbenex.nasayh.R;

import ui.theme.overlay.ThemeOverlayHelper;

/**
 * An auto-complete text view for use inside a {@link TextInputLayout}. It takes its hint from the
 * enclosing layout and widens itself to fit the widest drop-down item.
 */
public class TextInputAutoCompleteTextView extends AppCompatAutoCompleteTextView {

  /**
   * Caps how many adapter items onMeasure inflates and measures, which bounds the cost of each
   * measure pass.
   */
  private static final int MAX_ITEMS_MEASURED = 15;

  public final AccessibilityManager accessibilityManager;
  public final ListPopupWindow listPopupWindow;

  // Padding of the drop-down background, used when measuring the popup width.
  public final Rect dropDownPadding = new Rect();

  public TextInputAutoCompleteTextView(Context context, AttributeSet attrs) {
    // The overlay is applied inside the super call because no statement may run before it, so the
    // view is built with the wrapped context.
    super(ThemeOverlayHelper.wrapWithThemeOverlay(context, attrs, R.attr.autoCompleteTextViewStyle, 0), attrs, R.attr.autoCompleteTextViewStyle);

    // Ensure we are using the correctly themed context rather than the context that was passed in.
    context = getContext();

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialAutoCompleteTextView,
            R.attr.autoCompleteTextViewStyle,
            R.style.Widget_AppCompat_AutoCompleteTextView);

    // An input type of TYPE_NULL drops the key listener, which stops keyboard editing.
    if (a.hasValue(R.styleable.MaterialAutoCompleteTextView_android_inputType)) {
      int inputType = a.getInt(R.styleable.MaterialAutoCompleteTextView_android_inputType, InputType.TYPE_NULL);
      if (inputType == InputType.TYPE_NULL) {
        setKeyListener(null);
      }
    }

    // This may be null, so showDropDown checks it before use.
    accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    listPopupWindow = new ListPopupWindow(context, null, R.attr.listPopupWindowStyle, 0);
    listPopupWindow.setModal(true);
    listPopupWindow.setAnchorView(this);
    // The popup does not interact with the soft keyboard.
    listPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
    // setAdapter repeats this call after every adapter change.
    listPopupWindow.setAdapter(getAdapter());
    listPopupWindow.setOnItemClickListener(new PopupItemClickListener(this));

    // Recycled last; the TypedArray must not be read after this.
    a.recycle();
  }

    /** Replaces the text with the given selection without triggering filtering where possible. */
  public static void replaceTextWithSelection (TextInputAutoCompleteTextView textView, Object selection) {
      // From API 17, setText(text, false) skips filtering. Before that, the adapter is detached
      // while the text is set so no filter runs, then it is restored.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
          textView.setText(textView.convertSelectionToString(selection), false);
      } else {
          ListAdapter adapter = textView.getAdapter();
          textView.setAdapter(null);
          textView.setText(textView.convertSelectionToString(selection));
          textView.setAdapter((ListAdapter & Filterable) adapter);
      }
  }

  /**
   * Walks up all ancestors, not only the direct parent, and returns null when none is a
   * TextInputLayout.
   */
  public final TextInputLayout getTextInputLayout() {
    ViewParent parent = getParent();

    while (parent != null) {
      if (parent instanceof TextInputLayout) {
        return (TextInputLayout) parent;
      }
      parent = parent.getParent();
    }
    return null;
  }

  @Override
  public CharSequence getHint() {
    // Return the hint of the enclosing TextInputLayout when that layout handles the hint.
    TextInputLayout textInputLayout = getTextInputLayout();
    return textInputLayout != null &&
    textInputLayout.isHintEnabled() ? textInputLayout
            .getHint() : super.getHint();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    TextInputLayout textInputLayout = getTextInputLayout();

    // Lowercasing with Locale.ENGLISH keeps the comparison independent of the device locale. The
    // empty hint is set only when this view has no hint of its own.
    if (textInputLayout != null &&
            textInputLayout.isHintEnabled() &&
            super.getHint() == null &&
            Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals(
                    "meizu")) {
      setHint("");
    }
  }

  /**
   * When the width is bounded, widens the view to fit the widest of up to 15 drop-down items
   * around the current selection, plus the drop-down background padding and the end icon width.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Only an AT_MOST width is widened; EXACTLY and UNSPECIFIED keep the result from super.
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
      int measuredWidth = getMeasuredWidth();

      int maxWidth = 0;

      ListAdapter adapter = getAdapter();
      TextInputLayout textInputLayout = getTextInputLayout();

      if (adapter != null && textInputLayout != null) {
        // view.measure() expected MeasureSpec.UNSPECIFIED
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
        int itemType = 0;
        View itemView = null;
        // Measures up to 15 items starting at the selection, or at 0 with no selection, shifted
        // back when fewer than 15 remain. For example, with 40 items and selection 30, end is 40
        // and start is 25, so items 25 to 39 are measured. An empty adapter measures nothing.
        for (int i = Math.max(0, listPopupWindow.isShowing() ? listPopupWindow
                .getListView().getSelectedItemPosition() : -1),
                     end = Math.min(adapter.getCount(), i + MAX_ITEMS_MEASURED),
                     start = Math.max(0, end - MAX_ITEMS_MEASURED); start < end; start++) {
          int positionType = adapter.getItemViewType(start);
          // A recycled view is passed back to getView only for the same view type; a type change
          // starts again from null.
          if (positionType != itemType) {
            itemType = positionType;
            itemView = null;
          }
          itemView = adapter.getView(start, itemView, textInputLayout);
          // Views created without a parent may lack layout params, so wrap-content ones are set
          // before measuring.
          if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(
                new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          }
          itemView.measure(widthSpec, heightSpec);
          maxWidth = Math.max(maxWidth, itemView.getMeasuredWidth());
        }

        // Add the padding from the drop down background
        Drawable background = listPopupWindow.getBackground();
        if (background != null) {
          background.getPadding(dropDownPadding);
          maxWidth += dropDownPadding.left + dropDownPadding.right;
        }

        // Add the width of the end icon.
        maxWidth += textInputLayout.getEndIconView().getMeasuredWidth();
      }

      // The width is never narrower than what super measured and never wider than the spec allows.
      // For example, measured 200, items 260 and limit 240 give a width of 240.
      setMeasuredDimension(
          Math.min(Math.max(measuredWidth, maxWidth), MeasureSpec.getSize(widthMeasureSpec)),
          getMeasuredHeight());
    }
  }

  @Override
  public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
    super.setAdapter(adapter);
    listPopupWindow.setAdapter(getAdapter());
  }

  /**
   * If the field is not editable and touch exploration is enabled, the custom {@link
   * #listPopupWindow} is shown instead of the default drop down.
   */
  @Override
  public void showDropDown() {
    // Only a non-editable field under touch exploration uses listPopupWindow; every other case
    // keeps the default drop-down.
    if (getInputType() == InputType.TYPE_NULL &&
        accessibilityManager != null &&
        accessibilityManager.isTouchExplorationEnabled()) {
      listPopupWindow.show();
    } else {
      super.showDropDown();
    }
  }
}
