package app.dialogs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ralbenex.nasayh.Salina;

public class SalinaErrorListener implements Response.ErrorListener {

    public SalinaErrorListener(Salina salina) {
    }

    // Without a reply the built-in content in AppData stays as it is, and the splash goes on.
    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
