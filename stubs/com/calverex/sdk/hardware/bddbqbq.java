// Stand-in for com.calverex.sdk.hardware.bddbqbq, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.hardware;

public class bddbqbq {
    public void onError(String p0, String p1) {  }
    public void onSuccess() {  }
}
