/*
 * Save handler: copies the drawing view into the device's image store under a random .png title
 * and shows a toast with the outcome.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.provider.MediaStore;
import android.widget.Toast;

import java.util.UUID;

import ralbenex.nasayh.Paint;

public class SaveDrawingListener implements DialogInterface.OnClickListener {

    public final Paint paint;

    public SaveDrawingListener(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Enabling the cache lets getDrawingCache build a bitmap of what the view currently shows.
        paint.drawingView.setDrawingCacheEnabled(true);

        // attempt to save drawing
        String imgSaved = MediaStore.Images.Media.insertImage(
                paint.getContentResolver(), paint.drawingView.getDrawingCache(),
                UUID.randomUUID().toString()+".png", "drawing");

        // insertImage returns the new image's URI as a string, or null when the insert failed.
        if (imgSaved != null) { // display message
            Toast savedToast = Toast.makeText(paint.getApplicationContext(),
                    "Drawing saved to Gallery!", Toast.LENGTH_SHORT);
            savedToast.show();
        } else {
            Toast unsavedToast = Toast.makeText(paint.getApplicationContext(),
                    "Oops! Image could not be saved.", Toast.LENGTH_SHORT);
            unsavedToast.show();
        }

        // Frees the cached bitmap; the next save builds a new one from the view as it is then.
        paint.drawingView.destroyDrawingCache();

    }

}
