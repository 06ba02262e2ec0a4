/*
 * Drawing screen: a full-screen activity holding a DrawingView, a row of palette buttons and four
 * tool buttons. paintClicked switches the colour and marks the chosen palette button. onClick
 * opens a brush-size dialog, an eraser-size dialog, or confirm dialogs for a new drawing and for
 * saving, whose buttons are handled by listeners from app.dialogs that receive this activity. Each
 * of these actions calls showAd, which shares AppData.actionCount with the other screens but
 * offers an ad at multiples of 6.
 */
package ralbenex.nasayh;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.content.AppData;

import app.dialogs.CancelDialogAltListener;
import app.dialogs.CancelDialogListener;
import app.dialogs.ClearDrawingListener;
import app.dialogs.EraserLargeListener;
import app.dialogs.EraserMediumListener;
import app.dialogs.EraserSmallListener;
import app.dialogs.SaveDrawingListener;
import app.dialogs.SetBrushSizeLargeListener;
import app.dialogs.SetBrushSizeMediumListener;
import app.dialogs.SetBrushSizeSmallListener;

public class Paint extends AppCompatActivity implements View.OnClickListener {

    public DrawingView drawingView;
    public ImageView selectedColorButton;
    public ImageView brushButton, eraseButton, newButton, saveButton;
    /**
     * Raw resource integers. Passing them to setBrushSize makes DrawingView treat them as dp and
     * convert them to pixels.
     */
    public float smallSize, mediumSize, largeSize;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, so the window setup comes
        // before the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.paint);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppData.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        drawingView = findViewById(R.id.drawing);
        LinearLayout paintButtons = findViewById(R.id.paint_colors);
        // Child 1 of the palette row starts as the selected colour with the pressed image. It must
        // be an ImageButton for the cast, and paintClicked compares taps against it.
        selectedColorButton = (ImageButton) paintButtons.getChildAt(1);
        selectedColorButton.setImageDrawable(getResources().getDrawable(R.drawable.pallet_pressed));

        brushButton = findViewById(R.id.buttonBrush);
        brushButton.setOnClickListener(this);
        eraseButton = findViewById(R.id.buttonErase);
        eraseButton.setOnClickListener(this);
        newButton = findViewById(R.id.buttonNew);
        newButton.setOnClickListener(this);
        saveButton = findViewById(R.id.buttonSave);
        saveButton.setOnClickListener(this);

        smallSize = getResources().getInteger(R.integer.small_size);
        mediumSize = getResources().getInteger(R.integer.medium_size);
        largeSize = getResources().getInteger(R.integer.large_size);

        // just to start with the medium size
        drawingView.setBrushSize(mediumSize);
    }

    public void paintClicked(View view){
        // Tapping the swatch that is already selected does nothing. Every other swatch's tag must
        // hold a string that Color.parseColor accepts.
        if(view != selectedColorButton){
            ImageButton imgView = (ImageButton) view;
            String color = imgView.getTag().toString();
            drawingView.setColor(color);

            // makes the selected pallet pressed

            imgView.setImageDrawable(getResources().getDrawable((R.drawable.pallet_pressed)));
            selectedColorButton.setImageDrawable(getResources().getDrawable(R.drawable.pallet));
            selectedColorButton = (ImageView) view;
            // Picking a colour also leaves erase mode and restores the last stored brush size,
            // which setBrushSize converts from dp again.
            drawingView.setErase(false);
            drawingView.setBrushSize(drawingView.getLastBrushSize());
            showAd();
        }

    }

    @Override
    public void onClick(View view) {
        // Ids other than the four tool buttons match no case and do nothing.
        switch (view.getId()){
            case R.id.buttonBrush:{
                final Dialog setBrushSizeDialog = new Dialog(this);
                setBrushSizeDialog.setContentView(R.layout.dialog_brush_size);
                setBrushSizeDialog.setTitle("Brush size:");
                ImageButton smallBtn = setBrushSizeDialog.findViewById(R.id.small_brush);
                smallBtn.setOnClickListener(new SetBrushSizeSmallListener(this,setBrushSizeDialog));
                ImageButton mediumBtn = setBrushSizeDialog.findViewById(R.id.medium_brush);
                mediumBtn.setOnClickListener(new SetBrushSizeMediumListener(this,setBrushSizeDialog));
                ImageButton largeBtn = setBrushSizeDialog.findViewById(R.id.large_brush);
                largeBtn.setOnClickListener(new SetBrushSizeLargeListener(this,setBrushSizeDialog));
                // Opening the brush dialog leaves erase mode before any size is picked.
                drawingView.setErase(false);
                setBrushSizeDialog.show();
                showAd();
                break;
            }

            case R.id.buttonErase:{
                // Uses the same layout and buttons as the brush dialog but with eraser listeners.
                // Erase mode is not switched on in this method.
                final Dialog eraserDialog = new Dialog(this);
                eraserDialog.setTitle("Eraser size:");
                eraserDialog.setContentView(R.layout.dialog_brush_size);
                ImageButton smallBtn = eraserDialog.findViewById(R.id.small_brush);
                smallBtn.setOnClickListener(new EraserSmallListener(this,eraserDialog));
                ImageButton mediumBtn = eraserDialog.findViewById(R.id.medium_brush);
                mediumBtn.setOnClickListener(new EraserMediumListener(this,eraserDialog));
                ImageButton largeBtn = eraserDialog.findViewById(R.id.large_brush);
                largeBtn.setOnClickListener(new EraserLargeListener(this,eraserDialog));
                eraserDialog.show();
                showAd();
                break;
            }

            case R.id.buttonNew:{
                AlertDialog.Builder newDialog = new AlertDialog.Builder(this);
                newDialog.setTitle("New drawing");
                newDialog.setMessage("Start new drawing (you will lose the current drawing)?");
                // The new-drawing dialog uses CancelDialogAltListener for Cancel, while the save
                // dialog below uses CancelDialogListener.
                newDialog.setPositiveButton("Yes",new ClearDrawingListener(this));
                newDialog.setNegativeButton("Cancel", new CancelDialogAltListener(this));
                newDialog.show();
                showAd();
                break;
            }

            case R.id.buttonSave:{
                AlertDialog.Builder saveDialog = new AlertDialog.Builder(this);
                saveDialog.setTitle("Save drawing");
                saveDialog.setMessage("Save drawing to device Gallery?");

                // listener for the Yes button of the dialog
                saveDialog.setPositiveButton("Yes", new SaveDrawingListener(this));
                saveDialog.setNegativeButton("Cancel", new CancelDialogListener(this));
                saveDialog.show();
                showAd();
                break;
            }
        }
    }

    /**
     * Counts every tool and colour action. An ad shows when the count is a multiple of 6 before it
     * is incremented, for example at 0, 6 and 12; because the other screens add to the same
     * counter, the gap between ads here varies.
     */
    public final void showAd(){
        if (AppData.actionCount % 6==0 && (interstitialAd.isLoaded()))
            interstitialAd.show();
        AppData.actionCount++;
    }
}
