/*
 * Turns a TextInputLayout's end icon into a show/hide password switch. initialize() installs the
 * eye drawable, a click handler and two layout listeners. The click handler swaps the edit text
 * between masked and plain text, and the icon's checked state mirrors that: checked when the text
 * is not masked. The attach listener makes the icon visible and checkable and adds the text
 * watcher; the end icon change listener masks the text again and removes the watcher when the mode
 * moves away from the toggle. hasPasswordTransformation is the masking test used by the attach
 * listener, the watcher and the click handler.
 */
package ui.textfield;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.textfield.TextInputLayout;

import ralbenex.nasayh.R;

public class PasswordToggleDelegate extends EndIconDelegate {

  /**
   * Runs each time an edit text is attached to the layout.
   */
  public final TextInputLayout.OnEditTextAttachedListener onEditTextAttachedListener = new TextInputLayout.OnEditTextAttachedListener() {
    @Override
    public void onEditTextAttached(TextInputLayout textInputLayout) {
      final EditText editText = textInputLayout.getEditText();
      textInputLayout.setEndIconVisible(true);
      textInputLayout.setEndIconCheckable(true);
      // Syncs the checked state with the current masking, e.g. unmasked text gives a checked icon.
      endIconView.setChecked(!hasPasswordTransformation(PasswordToggleDelegate.this));
      // Removing before adding keeps the watcher registered once even if this runs again for the
      // same edit text.
      editText.removeTextChangedListener(textWatcher);
      editText.addTextChangedListener(textWatcher);
    }
  };

  public final TextInputLayout.OnEndIconChangedListener onEndIconChangedListener = new TextInputLayout.OnEndIconChangedListener() {
@Override
public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
  final EditText editText = textInputLayout.getEditText();
  // When the icon mode leaves the password toggle and an edit text exists, the text is masked
  // again and the watcher removed, so it stops updating the checked state.
  if (editText != null && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    editText.removeTextChangedListener(textWatcher);
  }
}
  };

  public final TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // Re-reads the masking before each edit, keeping the icon's checked state in step with it.
      endIconView.setChecked(!hasPasswordTransformation(PasswordToggleDelegate.this));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {}
  };

  public PasswordToggleDelegate(TextInputLayout textInputLayout) {
    super(textInputLayout);
  }

  /** Sets up the end icon as a password visibility toggle. */
  @Override
  public void initialize() {
    textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, R.drawable.design_password_eye));
    textInputLayout.setEndIconContentDescription(
        textInputLayout
            .getResources()
            .getText(
                R.string.password_toggle_content_description));
    textInputLayout.setEndIconOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            final EditText editText = textInputLayout.getEditText();
            if (editText == null) {
              return;
            }
            // Changing the transformation method can move the cursor, so its end position is saved
            // and restored afterwards.
            final int selection = editText.getSelectionEnd();
            if (hasPasswordTransformation(PasswordToggleDelegate.this)) {
              // A null transformation shows the characters as typed.
              editText.setTransformationMethod(null);
            } else {
              editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // getSelectionEnd gives -1 when there is no selection, and then nothing is restored.
            if (selection >= 0) {
              editText.setSelection(selection);
            }
          }
        });
    textInputLayout.addOnEditTextAttachedListener(onEditTextAttachedListener);
    textInputLayout.addOnEndIconChangedListener(onEndIconChangedListener);

    EditText editText = textInputLayout.getEditText();
    // Make sure the visibility toggle should be initialized in "hide" state.
    if (editText != null &&
            (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                    editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                    editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD ||
                    editText.getInputType()
                            == InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  /**
   * Reads the layout's current edit text; false when there is none or when its transformation is
   * not a password one.
   */
  public static boolean hasPasswordTransformation(PasswordToggleDelegate delegate) {
    EditText editText = delegate.textInputLayout.getEditText();
    return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
  }
}
