package ui.textfield;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands an item picked in the field's list popup to the field: it replaces the text, and the
 * popup closes.
 */
public class o implements AdapterView.OnItemClickListener {

  public final TextInputAutoCompleteTextView textView;

  public o(TextInputAutoCompleteTextView textView) {
    this.textView = textView;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    TextInputAutoCompleteTextView.replaceTextWithSelection(textView, parent.getItemAtPosition(position));
    textView.listPopupWindow.dismiss();
  }
}
