/*
 * Shows a terms-and-privacy screen that gates entry to the IA activity behind a checkbox and shows
 * an interstitial ad on that entry. onCreate starts loading one interstitial, sets an underlined
 * label that opens the URL in the R.string.link resource through an ACTION_VIEW intent, and wires
 * the agree button. The ad listener loads a fresh ad after each close, so a later agreement can
 * show one again. Each accepted press also increments the shared AppData.actionCount counter.
 */
package ralbenex.nasayh;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.content.AppData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Privacy_activity extends AppCompatActivity {
    public TextView linkView;
    public CheckBox checkBox;
    public Button agreeButton ;


    @Override
    public  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity);

        // The ad is requested as soon as the screen opens so it has time to load before the agree
        // press; if it is still loading then, that press shows no ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppData.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // load the next interstitial
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        linkView = findViewById(R.id.link);
        checkBox = findViewById(R.id.checkBox) ;
        agreeButton = findViewById(R.id.button);

        SpannableString content = new SpannableString("Terms and privacy policy");
        // The underline spans the whole text, from index 0 to its length, so the label reads as a
        // link.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        linkView.setText(content);
        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link))));
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the box unchecked the press only shows a toast, so actionCount counts
                // accepted presses only.
                if(!checkBox.isChecked()){
                    Toast.makeText(getApplicationContext(), "Please first agree to Terms and privacy policy!",Toast
                        .LENGTH_LONG).show();
                }
                else {
                    // The IA activity is launched first and the ad, when loaded, is shown right
                    // after it.
                    startActivity(new Intent(getApplicationContext(), IA.class));
                    if(interstitialAd.isLoaded()){
                        interstitialAd.show();
                    }
                    if(AppData.actionCount%5== 0) {
                    }
                    AppData.actionCount++;
                }
            }
        });

    }
    /**
     * An instance field despite sitting after onCreate; it is assigned there before any listener
     * can use it.
     */
    public InterstitialAd interstitialAd;


}
