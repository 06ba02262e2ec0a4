/*
 * Medium eraser choice: turns on erase mode at the medium size, then closes the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import ralbenex.nasayh.Paint;

public class EraserMediumListener implements View.OnClickListener {

    public final Paint paint;
    public final Dialog dialog;

    public EraserMediumListener(Paint paint, Dialog dialog) {
        this.paint = paint;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        paint.drawingView.setErase(true); //toggle erasure to true
        // Unlike the brush size handlers, the last brush size is left unchanged here.
        paint.drawingView.setBrushSize(paint.mediumSize);
        dialog.dismiss();

    }

}
