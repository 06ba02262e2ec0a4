/*
 * A custom view that draws finger strokes into an offscreen bitmap. While the finger moves, the
 * stroke lives in path and onDraw paints it over the bitmap; when the finger lifts, the stroke is
 * drawn into the bitmap and path is cleared. In erase mode the stroke is committed with a CLEAR
 * transfer mode, so it removes pixels from the bitmap instead of painting over them. Colour, size
 * and erase state are changed from outside through the setters, which all modify the one paint.
 */
package ralbenex.nasayh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class DrawingView extends View {

    public Path path;
    public android.graphics.Paint paint;
    public int brushColor = Color.BLACK;
    public int lastColor = Color.BLACK;//for off eraser
    public boolean erasing = false;
    public float brushSize, lastBrushSize;
    /**
     * Created in onSizeChanged at the view's size. onDraw and the lift branch of onTouchEvent use
     * it and bitmapCanvas, so both rely on a size change having happened first.
     */
    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public android.graphics.Paint bitmapPaint;

    public DrawingView(Context context, AttributeSet attrs){
        super(context, attrs);
        path = new Path();
        paint = new android.graphics.Paint();
        paint.setColor(brushColor);
        paint.setAntiAlias(true);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
        paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        bitmapPaint = new android.graphics.Paint(android.graphics.Paint.DITHER_FLAG);
        brushSize = getResources().getInteger(R.integer.medium_size);
        // Starts equal to the brush size, so getLastBrushSize has a value before any setter runs.
        lastBrushSize = brushSize;
        paint.setStrokeWidth(brushSize);
    }

    public float getLastBrushSize(){
        return lastBrushSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Finished strokes come from the bitmap, and the stroke still in progress is drawn on top
        // from path each frame.
        canvas.drawBitmap(bitmap,0,0,bitmapPaint);
        canvas.drawPath(path,paint);
    }

    @Override
    public void onSizeChanged(int width, int height, int xold, int yold){
        super.onSizeChanged(width,height,xold,yold);
        // A new, empty bitmap replaces the old one and nothing is copied across, so existing
        // drawing is lost when the size changes.
        bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x,y);
                break;
            case MotionEvent.ACTION_MOVE:
                // fluid drawing (moving a line in canvas from one point to another by line)
                path.lineTo(x,y);
                break;
            case MotionEvent.ACTION_UP:
                // In erase mode CLEAR makes the committed stroke's pixels transparent. The mode is
                // reset right after, so the live stroke drawn in onDraw uses normal painting.
                if(erasing)
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                bitmapCanvas.drawPath(path,paint);
                path.reset();
                paint.setXfermode(null);
                break;
            default:
                // Any other action is left unhandled, and this path returns without a redraw.
                return false;
        }
        invalidate();
        return true;
    }

    public void setBrushSize(float newSize){
        // Treats newSize as dp and converts it to pixels with the display density; for example, 20
        // at density 2 gives a 40 px stroke.
        brushSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,newSize,getResources().getDisplayMetrics());
        paint.setStrokeWidth(brushSize);
    }

    public void setColor(String color){
        invalidate();
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known colour name and throws
        // IllegalArgumentException otherwise. lastColor keeps the result so setErase(false) can
        // restore it.
        brushColor = Color.parseColor(color);
        paint.setColor(brushColor);
        lastColor = brushColor;
    }

    public void setErase(boolean isErase){
        erasing = isErase;
        // The white colour only affects how the stroke looks while the finger moves; the actual
        // removal happens through CLEAR when the finger lifts.
        if(erasing)
            paint.setColor(Color.WHITE);
        else{
            paint.setColor(lastColor);
            paint.setXfermode(null);
        }
    }

    /**
     * Only stores the value. Paint reads it back through getLastBrushSize when a colour is picked.
     */
    public void setLastBrushSize(float lastSize){
        lastBrushSize = lastSize;
    }
}
