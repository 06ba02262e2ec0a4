package app.dialogs;

import com.android.volley.Response;

import app.content.AppData;

import ralbenex.nasayh.Salina;

public class SalinaResponseListener implements Response.Listener<String> {

    public final Salina salina;

    public SalinaResponseListener(Salina salina) {
        this.salina = salina;
    }

    // The reply is the rating config, in the format that AppData.rateConfig documents.
    @Override
    public void onResponse(String response) {
        AppData.rateConfig = response;
    }

}
