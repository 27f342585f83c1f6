// Stand-in for com.calverex.smart.android.network.business.BusinessResult of the cloud IoT SDK (not published): the answer
// of a synchronous cloud request, as Business.syncRequest returns it; with no cloud it holds no result.
package com.calverex.smart.android.network.business;

public class BusinessResult<T> {
    private T bizResult;
    private BizResponse bizResponse;

    /** The response's envelope: whether the call succeeded and its error code. */
    public static class BizResponse {
        public boolean success;
        public String errorCode;
    }

    public BizResponse getBizResponse() {
        return bizResponse;
    }

    public T getBizResult() {
        return bizResult;
    }
}
