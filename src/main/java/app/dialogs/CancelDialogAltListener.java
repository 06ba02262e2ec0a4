/*
 * Dialog button handler that cancels its dialog, whichever button was pressed.
 */
package app.dialogs;

import android.content.DialogInterface;

import ralbenex.nasayh.Paint;

public class CancelDialogAltListener implements DialogInterface.OnClickListener {

    public CancelDialogAltListener(Paint paint) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() rather than dismiss(), so any cancel listener set on the dialog also runs.
        dialog.cancel();
    }

}
