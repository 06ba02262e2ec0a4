/*
 * Shows AppData.drawingSteps one at a time, each after a one-second loading state, with a banner
 * ad in the container and a share button. pageIndex points at the next step to show: loadPage
 * displays contents[pageIndex] after the delay and then increments it. Once pageIndex equals the
 * array length, the next tap opens Paint. Next taps also add to the shared action counter that
 * decides when interstitials appear.
 */
package ralbenex.nasayh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.content.AppData;

public class MainActivity extends AppCompatActivity {
    public TextView messageView;
    public Button nextButton;
    public Button shareButton;
    public ProgressBar progressBar;
    public InterstitialAd interstitialAd;

    /**
     * Index of the next step to show, not the one on screen. It advances inside the delayed
     * runnable, not when the button is tapped.
     */
    public int pageIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppData.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        LinearLayout container = findViewById(R.id.container_layout);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AppData.bannerAdUnitId);
        adView.loadAd(new AdRequest.Builder().build());
        container.addView(adView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));


        messageView = findViewById(R.id.textView);
        shareButton = findViewById(R.id.button_share);
        nextButton = findViewById(R.id.button_next);
        progressBar = findViewById(R.id.progressBar);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With 5 steps, pageIndex is 5 after the fifth is shown, so this tap starts Paint
                // instead of loading another step.
                if (pageIndex == AppData.drawingSteps.length){
                    startActivity(new Intent(getApplicationContext(),Paint.class));
                }
                else
                    loadPage();
                if (AppData.actionCount % 5==0 && (interstitialAd.isLoaded()))
                    interstitialAd.show();
                AppData.actionCount++;
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends plain text, with the app name as subject and a store listing address built
                // from this app's package name, through the system chooser.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                String shareMessage = "I will be happy if you join me on this chat app. Please click on the link below to download:\n\n" +
                        "https://play.google.com/store/apps/details?id=" + getPackageName();

                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(shareIntent, "share by: "));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts from the first step, labelled next, each time the activity becomes visible.
        // loadPage shows step 0 and leaves pageIndex at 1.
        pageIndex = 0;
        nextButton.setText("next");
        loadPage();
    }

    public final void loadPage(){
        final String[] contents = AppData.drawingSteps;
        progressBar.setVisibility(View.VISIBLE);
        // A hidden button takes no taps, so a second load cannot start before pageIndex advances.
        nextButton.setVisibility(View.INVISIBLE);
        messageView.setText("Loading...");
        // The Handler is created on the main thread, so the runnable runs there after 1000 ms and
        // can update the views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                // Relabels the button just before the last step is shown, for example when
                // pageIndex is 4 of 5. onStart sets the label back to next.
                if(pageIndex == contents.length-1)
                    nextButton.setText("finish");
                messageView.setText(contents[pageIndex]);
                pageIndex++;
            }
        }, 1000);
    }
}
