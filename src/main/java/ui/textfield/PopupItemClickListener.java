/*
 * Routes a click in the field's list popup back to the field: the item at the clicked position of
 * the parent adapter view replaces the field's text, and then the field's popup is dismissed.
 */
package ui.textfield;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands an item picked in the field's list popup to the field: it replaces the text, and the
 * popup closes.
 */
public class PopupItemClickListener implements AdapterView.OnItemClickListener {

  public final TextInputAutoCompleteTextView textView;

  public PopupItemClickListener(TextInputAutoCompleteTextView textView) {
    this.textView = textView;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    TextInputAutoCompleteTextView.replaceTextWithSelection(textView, parent.getItemAtPosition(position));
    textView.listPopupWindow.dismiss();
  }
}
