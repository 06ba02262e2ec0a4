/*
 * Exercises the text-field controls on a plain Activity. It covers the password end icon, the
 * auto-complete field inside a TextInputLayout with its own list popup, and ThemeOverlayHelper
 * wrapping a context with a materialThemeOverlay style. Each test builds its views in code and
 * adds the field to the layout before checking behaviour.
 */
package ui.textfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralbenex.nasayh.R;
import ui.theme.overlay.ThemeOverlayHelper;

/** The control library, used as the README shows it. */
@RunWith(RobolectricTestRunner.class)
public class TextFieldTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh activity.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void endIconMasksAndUnmasksThePasswordKeepingTheCursor() {
        TextInputLayout layout = new TextInputLayout(activity);
        EditText password = new EditText(activity);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(password);
        // Initialized after the EditText is in the layout; the test then expects the icon to be
        // visible and the text masked.
        new PasswordToggleDelegate(layout).initialize();
        password.setText("secret");
        // Puts the cursor at 3 in the six-character text, and each toggle must leave the selection
        // end at 3.
        password.setSelection(3);
        TextInputLayout.CheckableImageButton icon = layout.getEndIconView();
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(icon.isChecked());

        icon.performClick();
        // A checked icon means the text is shown, with no transformation method.
        assertNull(password.getTransformationMethod());
        assertEquals(3, password.getSelectionEnd());
        assertTrue(icon.isChecked());

        icon.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, password.getSelectionEnd());
        assertFalse(icon.isChecked());
    }

    @Test
    public void autoCompleteTakesTheHintWidensToItsItemsAndTakesAPick() {
        TextInputLayout layout = new TextInputLayout(activity);
        layout.setHint("Country");
        TextInputAutoCompleteTextView field = new TextInputAutoCompleteTextView(activity, null);
        layout.addView(field);
        activity.setContentView(layout);
        // The layout's hint reaches the field once the field is added.
        assertEquals("Country", field.getHint());

        // An AT_MOST limit of 2000 leaves room to grow and the UNSPECIFIED height imposes nothing,
        // so the measured width is what the field asks for.
        int atMost = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST);
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        field.measure(atMost, any);
        int bare = field.getMeasuredWidth();
        String[] items = {"Oman", "The United Arab Emirates, the widest of them all"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
        field.setAdapter(adapter);
        field.measure(atMost, any);
        // Measures the longest item's row with no limits to get its natural width, which the
        // field's width must at least match.
        View widest = adapter.getView(1, null, layout);
        widest.measure(any, any);
        assertTrue(field.getMeasuredWidth() > bare);
        assertTrue(field.getMeasuredWidth() >= widest.getMeasuredWidth());

        // A non-editable field under touch exploration opens its own list popup.
        field.setInputType(InputType.TYPE_NULL);
        shadowOf((AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setTouchExplorationEnabled(true);
        field.showDropDown();
        assertTrue(field.listPopupWindow.isShowing());
        // Position 1 goes to the listener on the popup's list, which must put items[1] into the
        // field and close the popup.
        field.listPopupWindow.getListView().performItemClick(null, 1, 1);
        assertEquals(items[1], field.getText().toString());
        assertFalse(field.listPopupWindow.isShowing());
    }

    @Test
    public void overlayWrapsOnceWithTheThemeAppliedOverIt() {
        int overlay = R.style.Widget_AppCompat_AutoCompleteTextView;
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/Widget.AppCompat.AutoCompleteTextView")
                .addAttribute(android.R.attr.theme, "@android:style/Theme.Material")
                .build();
        // Zero default attribute and style leave attrs as the only source of the overlay.
        Context wrapped = ThemeOverlayHelper.wrapWithThemeOverlay(activity, attrs, 0, 0);
        assertEquals(overlay, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertSame(activity, ((ContextThemeWrapper) wrapped).getBaseContext());
        // Theme.Material from attrs makes the wrapped context dark while the activity stays light,
        // so the android:theme is applied over the overlay.
        assertTrue(isDark(wrapped));
        assertFalse(isDark(activity));

        // A context that already carries the overlay comes back as it is, so wrapping twice never
        // nests, and null attrs return the base unchanged.
        assertSame(wrapped, ThemeOverlayHelper.wrapWithThemeOverlay(wrapped, attrs, 0, 0));
        assertSame(activity, ThemeOverlayHelper.wrapWithThemeOverlay(activity, null, 0, 0));
    }

    /**
     * A fresh TypedValue has data 0, so an attribute that does not resolve also counts as dark
     * here.
     */
    static boolean isDark(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true);
        return value.data == 0;
    }
}
