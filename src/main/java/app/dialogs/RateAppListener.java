/*
 * Click handler for the rate button: it opens the app's store page, closes the dialog and records
 * in preferences that the user has rated.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ralbenex.nasayh.IA;

public class RateAppListener implements View.OnClickListener {

    public final IA activity;
    public final Dialog dialog;

    public RateAppListener(IA activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // With no app to handle market: links startActivity throws, so the same page is opened
            // over https instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
        dialog.dismiss();
        activity.prefsEditor.putBoolean("rate", true);
        activity.prefsEditor.apply();

    }

}
