/*
 * Runs a short questionnaire from AppData.choiceQuestions before the drawing steps. showQuestion
 * fills the question and three choices for questionIndex and clears the selection, and a tap on a
 * choice highlights it and sets answered. The next button then either shows the entry's hint or
 * advances to the next question. After the last question it opens MainActivity, and because
 * onStart resets the index, coming back shows the first question again. Every next tap, answered
 * or not, adds to the shared AppData.actionCount and may show the interstitial, which loads a new
 * ad after each close.
 */
package ralbenex.nasayh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.content.AppData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Choices_activity extends AppCompatActivity{
    /**
     * Index into AppData.choiceQuestions of the question on screen. showQuestion reads it, so it
     * must be below the array length whenever showQuestion runs.
     */
    public int questionIndex = 0;
    public InterstitialAd interstitialAd;

    public TextView questionView;
    public TextView choice0View, choice1View, choice2View;
    public Button nextButton;
    /**
     * Set by any choice tap and cleared by showQuestion and onStart; the next button advances only
     * while it is true.
     */
    public boolean answered = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choices_activity);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppData.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Loading again after each close means a later qualifying tap has an ad to show.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        questionView = findViewById(R.id.text_question);
        choice0View = findViewById(R.id.text_choice0);
        choice1View = findViewById(R.id.text_choice1);
        choice2View = findViewById(R.id.text_choice2);

        nextButton = findViewById(R.id.button);

        showQuestion();

        // All three choice listeners follow one pattern: highlight the tapped choice, reset the
        // other two and mark answered. Tapping a second choice only moves the highlight, and which
        // choice was picked is not stored.
        choice0View.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                choice0View.setBackgroundResource(R.drawable.bg_text_used);
                choice1View.setBackgroundResource(R.drawable.bg_text);
                choice2View.setBackgroundResource(R.drawable.bg_text);
                answered = true;
            }
        });
        choice1View.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                choice1View.setBackgroundResource(R.drawable.bg_text_used);
                choice0View.setBackgroundResource(R.drawable.bg_text);
                choice2View.setBackgroundResource(R.drawable.bg_text );
                answered = true;
            }
        });
        choice2View.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                choice1View.setBackgroundResource(R.drawable.bg_text);
                choice0View.setBackgroundResource(R.drawable.bg_text);
                choice2View.setBackgroundResource(R.drawable.bg_text_used);
                answered = true;
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String[] questions = AppData.choiceQuestions;
                if(!answered){
                    // Field 4 of the entry is the hint. The index is unchanged, so the same
                    // question stays on screen.
                    Toast.makeText(getApplicationContext(),questions[questionIndex].split("_")[4].trim(),Toast.LENGTH_SHORT).show();
                }else {
                    questionIndex++;
                    // With 5 questions, answering index 3 moves to index 4, the last one, and
                    // relabels the button. Answering that moves to 5, which equals the length, so
                    // MainActivity starts and the button is disabled until onStart, so a second
                    // quick tap cannot move the index past the array.
                    if (questionIndex == questions.length - 1){
                        nextButton.setText("finish");
                        showQuestion();
                    }
                    else if (questionIndex == questions.length){
                        nextButton.setEnabled(false);
                        startActivity(new Intent(getApplicationContext(),MainActivity.class));
                    }
                    else{
                        showQuestion();
                    }
                }
                // Runs on every tap, even an unanswered one. The ad is offered when the count is a
                // multiple of 5 before it is incremented, for example at counts 0 and 5, and is
                // skipped if no ad has loaded yet.
                if (AppData.actionCount % 5 == 0 && (interstitialAd.isLoaded()))
                    interstitialAd.show();
                AppData.actionCount++;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the activity becomes visible, including on return from MainActivity, the
        // questions restart from the first one, with the button enabled and labelled next.
        questionIndex = 0;
        answered = false;
        nextButton.setEnabled(true);
        nextButton.setText("next");
        showQuestion();
    }

    /**
     * Splits the current entry once for each field. Clearing answered and all three backgrounds
     * here means every newly shown question starts with nothing selected.
     */
    public final void showQuestion(){
        String[] questions = AppData.choiceQuestions;

        questionView.setText(questions[questionIndex].split("_")[0].trim());
        choice0View.setText(questions[questionIndex].split("_")[1].trim());
        choice1View.setText(questions[questionIndex].split("_")[2].trim());
        choice2View.setText(questions[questionIndex].split("_")[3].trim());
        answered = false;
        choice0View.setBackgroundResource(R.drawable.bg_text);
        choice1View.setBackgroundResource(R.drawable.bg_text);
        choice2View.setBackgroundResource(R.drawable.bg_text);
    }
}
