package ui.textfield;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import ui.textfield.m;

import ralbenex.nasayh.R;

public class PasswordToggleDelegate extends m {

  /**
   * Removing before adding keeps a single registration of the watcher when an edit text is
   * attached again. The checked state is true while the text is shown unmasked.
   */
  public final TextInputLayout.f onEditTextAttachedListener = new TextInputLayout.f() {
    @Override
    public void a(TextInputLayout textInputLayout) {
      final EditText editText = textInputLayout.getEditText();
      textInputLayout.setEndIconVisible(true);
      textInputLayout.setEndIconCheckable(true);
      c_4.setChecked(!hasPasswordTransformation(PasswordToggleDelegate.this));
      editText.removeTextChangedListener(textWatcher);
      editText.addTextChangedListener(textWatcher);
    }
  };

  public final TextInputLayout.g onEndIconChangedListener = new TextInputLayout.g() {
@Override
public void a(TextInputLayout textInputLayout, int iconMode) {
  final EditText editText = textInputLayout.getEditText();
  // When the icon mode is 1 and an edit text exists, the text is masked again and the watcher
  // removed, so it stops updating the checked state.
  if (editText != null && iconMode == 1) {
    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    editText.removeTextChangedListener(textWatcher);
  }
}
  };

  public final TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // Resyncs the checked state with the masking before every text change.
      c_4.setChecked(!hasPasswordTransformation(PasswordToggleDelegate.this));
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
  public void a() {
    a_4.setEndIconDrawable(c.b.d.a.a.b(b, R.drawable.design_password_eye));
    a_4.setEndIconContentDescription(
        a_4
            .getResources()
            .getText(
                R.string.password_toggle_content_description));
    a_4.setEndIconOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            final EditText editText = a_4.getEditText();
            if (editText == null) {
              return;
            }
            // Changing the transformation method may reset the cursor, so the selection end is
            // saved and restored. The restore is skipped when the end is -1 (no selection).
            final int selection = editText.getSelectionEnd();
            if (hasPasswordTransformation(PasswordToggleDelegate.this)) {
              editText.setTransformationMethod(null);
            } else {
              editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if (selection >= 0) {
              editText.setSelection(selection);
            }
          }
        });
    a_4.a(onEditTextAttachedListener);
    a_4.g0.add(onEndIconChangedListener);

    EditText editText = a_4.getEditText();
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
   * Returns false when there is no edit text, so callers then mark the toggle as checked.
   */
  public static boolean hasPasswordTransformation(PasswordToggleDelegate delegate) {
    EditText editText = delegate.a_4.getEditText();
    return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
  }
}
