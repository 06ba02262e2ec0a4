package ui.textfield;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The base of an end icon delegate: it works on a TextInputLayout, its context and its end icon.
 */
public abstract class m {

  public final TextInputLayout a_4;
  public final Context b;
  public final TextInputLayout.CheckableImageButton c_4;

  public m(TextInputLayout textInputLayout) {
    a_4 = textInputLayout;
    b = textInputLayout.getContext();
    c_4 = textInputLayout.getEndIconView();
  }

  /** Sets up the end icon on the layout. */
  public abstract void a();
}
