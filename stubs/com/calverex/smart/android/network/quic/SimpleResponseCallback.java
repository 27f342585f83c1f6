// Stand-in for com.calverex.smart.android.network.quic.SimpleResponseCallback, a interface of the cloud IoT SDK (not
// published): the result of a QUIC request: the answer (status and body), a failure, or the advice to use OkHttp instead.
package com.calverex.smart.android.network.quic;

public interface SimpleResponseCallback {
    default void downgradeToOkhttp() {  }
    default void onResponse(int httpStatusCode, byte[] body) {  }
    default void onFailure(Exception e) {  }
}
