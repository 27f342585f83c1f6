package com.norvavo.android.logic;

import android.widget.Toast;

class Client$1 implements Runnable {
    public final Client client;

    public Client$1(Client client) {
        this.client = client;
    }

    @Override
    public final void run() {
        Toast.makeText(client.context, "Your device has not been recognized. Consult https://sdk.encore.example/ for more information.", 0).show();
    }
}
