/*
 * Intro screen. A ViewPager shows AppData.drawingPages through PageAdapter, with a row of dots
 * marking the current page and a button that moves on one page or, on the last page, opens
 * Choices_activity. pageListener keeps the dots and the button label in step with the selected
 * page. It also shows a rating dialog built from AppData.rateConfig when the third page is
 * selected and no "rate" preference is true. Every page change adds to the shared action counter
 * and may show an interstitial, and listeners from app.dialogs handle the rating dialog's button.
 */
package ralbenex.nasayh;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.content.AppData;
import app.content.PageAdapter;
import app.dialogs.RateAppListener;
import app.dialogs.RatingSubmitAltListener;
import app.dialogs.RatingSubmitListener;

public class IA extends AppCompatActivity {
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public ViewPager viewPager;
    public PageAdapter pageAdapter;
    public LinearLayout pointLayout;
    public Button nextButton;
    public InterstitialAd interstitialAd;
    /**
     * The page the dots highlight at start, matching the pager's first page, 0.
     */
    final static public int startIndex = 0;

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ia);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppData.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Private preferences file. Only the "rate" flag is read here, and while it is false or
        // absent the dialog can appear every time the third page is selected.
        prefs = getSharedPreferences("shared_save", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        viewPager = findViewById(R.id.viewPager);
        pageAdapter = new PageAdapter(this);
        viewPager.setAdapter(pageAdapter);

        // register the page change listener on the pager
        // pageListener is a field initializer, so it is already set when onCreate runs, even
        // though it is declared further down.
        viewPager.addOnPageChangeListener(pageListener);
        pointLayout = findViewById(R.id.point_layout);

        // One dot per page, using the loop index as its view id. updateDots finds dots by child
        // position, so children 0 to n-1 of pointLayout must be these dots.
        for (int i = 0; i < AppData.drawingPages.length; i++){
            TextView point = new TextView(this);
            point.setId(i);
            point.setText("\u25CF");
            point.setTextSize(20);
            pointLayout.addView(point);
        }
        // Colours the dots for the first page; otherwise they keep their default colour until the
        // page changes.
        updateDots(startIndex);

        nextButton = findViewById(R.id.button);
        nextButton.setText("Next");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any page before the last moves on by one, which fires onPageSelected and so
                // updates the dots and the label.
                if(viewPager.getCurrentItem() == AppData.drawingPages.length-1){
                    startActivity(new Intent(getApplicationContext(),Choices_activity.class));
                }
                else{
                    viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
                }
            }
        });
    }

    /**
     * Colours the dot at pageIndex with main1 and every other dot with main0; for example,
     * pageIndex 2 of 5 lights only the third dot.
     */
    public final void updateDots(int pageIndex){
        for (int i = 0; i < AppData.drawingPages.length; i++){
            TextView dot = (TextView) pointLayout.getChildAt(i);
            if( i == pageIndex)
                dot.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.main1));
            else
                dot.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.main0));
        }
    }

    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageSelected(int position) {
            updateDots(position);
            if(position == AppData.drawingPages.length-1)
                nextButton.setText("Finish");
            else
                nextButton.setText("next");
            // Index 2 is the third page. The dialog opens each time that page is selected until
            // the "rate" preference is true.
            if(position == 2 & !(prefs.getBoolean("rate",false))){
                // show rating dialog
                final Dialog dialog = new Dialog(IA.this);
                dialog.setContentView(R.layout.dialog_rate);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                RatingBar rb = dialog.findViewById(R.id.ratingBar);
                TextView title = dialog.findViewById(R.id.textView);
                TextView message = dialog.findViewById(R.id.textView2);
                Button done = dialog.findViewById(R.id.button);
                // Only the text before the first "-" is kept, then "@" splits it into type, title
                // and message. The current config gives type "1", so the first branch runs.
                final String configString = AppData.rateConfig.split("-")[0].trim();

                // Type "0", or any type other than 1 to 3, shows no dialog.
                if(!configString.split("@")[0].trim().equals("0")){
                    if(configString.split("@")[0].trim().equals("1")){
                        title.setText(configString.split("@")[1]);
                        message.setText(configString.split("@")[2]);
                        done.setOnClickListener(new RatingSubmitListener(IA.this,rb,dialog));
                        dialog.show();
                    }
                    else if(configString.split("@")[0].trim().equals("2")){
                        title.setText(configString.split("@")[1]);
                        message.setText(configString.split("@")[2]);
                        // Type 2 uses the alternative submit listener, and setCancelable(false)
                        // stops back or an outside tap from closing it.
                        done.setOnClickListener(new RatingSubmitAltListener(IA.this,rb,dialog));
                        dialog.show();
                        dialog.setCancelable(false);
                    }
                    else if(configString.split("@")[0].trim().equals("3")){
                        title.setText(configString.split("@")[1]);
                        message.setText(configString.split("@")[2]);
                        // Type 3 turns the bar into a tinted, display-only indicator and passes
                        // the button tap to RateAppListener instead of submitting a rating.
                        rb.getProgressDrawable()
                                .setColorFilter(Color.parseColor("#FFC200"), PorterDuff.Mode.SRC_ATOP);
                        rb.setIsIndicator(true);
                        done.setText("RATE");
                        done.setOnClickListener(new RateAppListener(IA.this,dialog));
                        dialog.show();
                        dialog.setCancelable(false);
                    }
                }
            }
            // on every page change
            if (AppData.actionCount % 5 == 0 && (interstitialAd.isLoaded()))
                interstitialAd.show();
            // Incremented after the check, so counts 0, 5, 10 show an ad if one has loaded. Swipes
            // and Next taps both count, because both select a page.
            AppData.actionCount++;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    };
}
