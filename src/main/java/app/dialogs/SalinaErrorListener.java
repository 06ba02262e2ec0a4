package app.dialogs;

import d.a.b.p;

import ralbenex.nasayh.Salina;

public class SalinaErrorListener implements p.a {

    public SalinaErrorListener(Salina salina) {
    }

}
