/*
 * Acts as a splash screen. It initializes the Mobile Ads SDK and sends one GET request through a
 * Volley queue, whose reply and failure go to SalinaResponseListener and SalinaErrorListener.
 * Meanwhile it shows a progress bar and keeps the start button hidden. After a fixed 4000 ms
 * delay, whether or not the request has answered, the button appears and the ready flag is set.
 * Pressing the button then opens Privacy_activity, or recreates this activity if ready is still
 * false. The queue is kept in a field so onDestroy can stop it.
 */
package ralbenex.nasayh;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.SalinaErrorListener;
import app.dialogs.SalinaResponseListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;

public class Salina extends AppCompatActivity {
        public static final int ZERO = 0;
        public ProgressBar progressBar  ;
        public Button startButton  ;
        /**
         * Written only by the delayed runnable on the main thread and read by the click handler to
         * choose between moving on and restarting.
         */
        public boolean ready = false ;
        public RequestQueue queue;

        @Override
        public  void onCreate(Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.splash_avtivity);
            // initialize app admob
            MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            Context context = getApplicationContext();

            // HurlStack makes Volley use HttpURLConnection; newRequestQueue starts the queue's
            // dispatcher threads at once.
            queue = Volley.newRequestQueue(context, new HurlStack());


            String url ="http://content.example/mama.php";

            SalinaResponseListener listener = new SalinaResponseListener(this);
            SalinaErrorListener errorListener = new SalinaErrorListener(this);

            // The request runs on Volley's threads while the splash goes on; both listeners are
            // built with this activity.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    listener,
                    errorListener );

            // Add the request to the RequestQueue.
            queue.add(stringRequest);

            progressBar = findViewById(R.id.progressBar) ;
            startButton = findViewById(R.id.button);

            // Hidden at start so it cannot be pressed until the delayed runnable reveals it.
            startButton.setVisibility(View.GONE);

            // new Handler() binds to the calling thread's looper, here the main thread, so the
            // runnable may change views directly.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ConnectivityManager connMgr = (ConnectivityManager)Salina.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                    startButton.setText("start");
                    ready = true ;
                    startButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);

                }
            }, 4000);
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(ready) {
                        startActivity(new Intent(getApplicationContext(), Privacy_activity.class));
                    }
                    else {
                        // recreate destroys and rebuilds the activity, which reruns onCreate,
                        // sends the request again and restarts the 4000 ms wait.
                        recreate();
                    }
                }
            });


        }

        // Stops the queue's dispatcher threads, as each new instance starts its own queue.
        @Override
        public void onDestroy(){
            queue.stop();
            super.onDestroy();
        }

    }
