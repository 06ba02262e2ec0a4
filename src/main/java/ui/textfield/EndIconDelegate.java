/*
 * Base for end-icon behaviours: the constructor reads the layout's context and end icon view once,
 * and each subclass wires that icon up in initialize.
 */
package ui.textfield;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The base of an end icon delegate: it works on a TextInputLayout, its context and its end icon.
 */
public abstract class EndIconDelegate {

  public final TextInputLayout textInputLayout;
  public final Context context;
  public final TextInputLayout.CheckableImageButton endIconView;

  public EndIconDelegate(TextInputLayout textInputLayout) {
    this.textInputLayout = textInputLayout;
    context = textInputLayout.getContext();
    // This is read at construction, so the layout must already have its end icon view when a
    // delegate is built.
    endIconView = textInputLayout.getEndIconView();
  }

  /** Sets up the end icon on the layout. */
  public abstract void initialize();
}
