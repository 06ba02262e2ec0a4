/*
 * Submit handler for the rating dialog, branching on the star value.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import ralbenex.nasayh.IA;

public class RatingSubmitListener implements View.OnClickListener {

    public final IA activity;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public RatingSubmitListener(IA activity, RatingBar ratingBar, Dialog dialog) {
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // A zero rating means no stars were chosen; the dialog stays open and only a prompt is
        // shown.
        if (ratingBar.getRating() == 0) {
            Toast.makeText(activity.getApplicationContext(), "Please give us an overall rating first!", Toast.LENGTH_SHORT).show();

        } else if (ratingBar.getRating() > 3) {
            // Above 3, e.g. 4, the store page opens, through the https page if no app handles the
            // market: link.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
            dialog.dismiss();
            activity.prefsEditor.putBoolean("rate", true);
            activity.prefsEditor.apply();

        } else {
            // From just above 0 up to 3, e.g. 3, only a thank-you is shown.
            Toast.makeText(activity.getApplicationContext(), "Thanks for rating us!", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            // Both non-zero branches set "rate" to true; the zero branch leaves it as it was.
            activity.prefsEditor.putBoolean("rate", true);
            activity.prefsEditor.apply();
        }

    }

}
