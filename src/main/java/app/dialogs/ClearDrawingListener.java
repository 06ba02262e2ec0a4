/*
 * Dialog button handler that clears the drawing: every pixel of the drawing view's bitmap canvas
 * is reset to transparent, the view is redrawn and the dialog dismissed.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;

import ralbenex.nasayh.Paint;

public class ClearDrawingListener implements DialogInterface.OnClickListener {

    public final Paint paint;

    public ClearDrawingListener(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //clear drawing
        paint.drawingView.bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // The bitmap changed behind the view, so invalidate is needed for the blank canvas to
        // show.
        paint.drawingView.invalidate();
        dialog.dismiss();
    }

}
