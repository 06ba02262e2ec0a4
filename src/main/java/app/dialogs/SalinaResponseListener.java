package app.dialogs;

import d.a.b.p;

import ralbenex.nasayh.Salina;

public class SalinaResponseListener implements p.b_2<String> {

    public final Salina salina;

    public SalinaResponseListener(Salina salina) {
        this.salina = salina;
    }

}
