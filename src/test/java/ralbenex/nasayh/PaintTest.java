/*
 * Tests the drawing screen with native graphics, so strokes really reach DrawingView's bitmap and
 * its pixels can be read back. Each test gets a fresh Paint activity from openPaint. stroke sends
 * a down, a move and an up along one row, and pixel samples x 70, the middle of that stroke.
 * Together they check colour, brush width, erasing, clearing and saving on the bitmap, while the
 * dialog helpers click through the brush, eraser, new and save dialogs.
 */
package ralbenex.nasayh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.content.AppData;

/** The drawing screen, drawn for real by the native graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintTest {

    Paint paint;
    DrawingView drawing;

    @Before
    public void openPaint() {
        paint = Robolectric.buildActivity(Paint.class).setup().get();
        drawing = paint.drawingView;
    }

    /** A stroke along the row y, from x 20 to 120, as a finger draws it. */
    void stroke(int y) {
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The move takes the finger to x 120 and the up repeats that point, so the path spans x 20
        // to 120 and x 70 lies inside it.
        float[] xs = {20, 120, 120};
        for (int i = 0; i < actions.length; i++) {
            // Each event goes through dispatchTouchEvent, so the view's own touch handling sees
            // down, move and up in order.
            drawing.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], xs[i], y, 0));
        }
    }

    int pixel(int y) {
        return drawing.bitmap.getPixel(70, y);
    }

    /**
     * Converts an integer resource, read as a dp count, to pixels with the display metrics; for
     * example, 10 at density 2 gives 20.0.
     */
    float dp(int resource) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                paint.getResources().getInteger(resource), paint.getResources().getDisplayMetrics());
    }

    @Test
    public void strokeDrawsInTheChosenPaletteColour() {
        // The brush starts at medium size, compared with delta 0 because both sides come from the
        // same conversion.
        assertEquals(dp(R.integer.medium_size), drawing.paint.getStrokeWidth(), 0);
        stroke(40);
        assertEquals(Color.BLACK, pixel(40));

        int count = AppData.actionCount;
        // The third child of paint_colors is expected to be the blue swatch; a reordered palette
        // breaks this index.
        ImageButton blue = (ImageButton) ((LinearLayout) paint.findViewById(R.id.paint_colors)).getChildAt(2);
        blue.performClick();
        assertSame(blue, paint.selectedColorButton);
        // A palette click counts once on the shared AppData.actionCount.
        assertEquals(count + 1, AppData.actionCount);
        stroke(100);
        assertEquals(Color.BLUE, pixel(100));
        // The earlier black stroke stays black, so a colour change affects only later strokes.
        assertEquals(Color.BLACK, pixel(40));
    }

    /**
     * Opens the dialog from button, clicks the size view inside it, and checks that the click
     * dismissed the dialog.
     */
    Dialog sizeDialog(int button, int size) {
        paint.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(size).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void brushDialogSetsTheSizeAndEraserDialogErases() {
        sizeDialog(R.id.buttonBrush, R.id.large_brush);
        assertEquals(dp(R.integer.large_size), drawing.paint.getStrokeWidth(), 0);
        // getLastBrushSize keeps the raw resource number, not the width converted to pixels.
        assertEquals(paint.getResources().getInteger(R.integer.large_size), drawing.getLastBrushSize(), 0);
        stroke(60);
        // A point 12 px below the row is expected to be inked only by the wide stroke, so black
        // there shows the large size took effect.
        assertEquals(Color.BLACK, drawing.bitmap.getPixel(70, 60 + 12));

        sizeDialog(R.id.buttonErase, R.id.small_brush);
        assertEquals(dp(R.integer.small_size), drawing.paint.getStrokeWidth(), 0);
        stroke(60);
        // The eraser leaves transparent pixels rather than white, and at small size it does not
        // reach 12 px off the row, where the large black stroke survives.
        assertEquals(Color.TRANSPARENT, pixel(60));
        assertEquals(Color.BLACK, drawing.bitmap.getPixel(70, 60 + 12));
    }

    /**
     * Clicks the given AlertDialog button, then idles the main looper so any work the answer posts
     * has run before the assertions.
     */
    AlertDialog ask(int button, int answer) {
        paint.findViewById(button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void newAsksThenClearsOrCancels() {
        stroke(40);
        // The negative answer keeps the drawing, and the positive one wipes the bitmap to
        // transparent.
        ask(R.id.buttonNew, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Color.BLACK, pixel(40));
        ask(R.id.buttonNew, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Color.TRANSPARENT, pixel(40));
    }

    @Test
    public void saveAsksThenStoresThePictureInTheGallery() {
        stroke(40);
        ask(R.id.buttonSave, AlertDialog.BUTTON_NEGATIVE);
        // Declining saves nothing: no insert reaches the content resolver.
        assertEquals(0, shadowOf(paint.getContentResolver()).getInsertStatements().size());
        ask(R.id.buttonSave, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Drawing saved to Gallery!", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(paint.getContentResolver()).getInsertStatements().get(0));
        // The picture is inserted under MediaStore's external images.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(paint.getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
