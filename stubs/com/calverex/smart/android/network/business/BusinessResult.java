// Stand-in for com.calverex.smart.android.network.business.BusinessResult of the cloud IoT SDK (not published): the answer
// of a synchronous cloud request, as Business.syncRequest returns it; with no cloud it holds no result.
package com.calverex.smart.android.network.business;

public class BusinessResult<T> {
    private T bizResult;

    public T getBizResult() {
        return bizResult;
    }
}
