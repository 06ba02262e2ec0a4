/*
 * Medium brush choice: applies the medium size to the drawing view, then closes the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import ralbenex.nasayh.Paint;

public class SetBrushSizeMediumListener implements View.OnClickListener {

    public final Paint paint;
    public final Dialog dialog;

    public SetBrushSizeMediumListener(Paint paint, Dialog dialog) {
        this.paint = paint;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        paint.drawingView.setBrushSize(paint.mediumSize);
        // The size is also recorded as last brush size, which the eraser handlers leave alone.
        paint.drawingView.setLastBrushSize(paint.mediumSize);
        dialog.dismiss();

    }

}
