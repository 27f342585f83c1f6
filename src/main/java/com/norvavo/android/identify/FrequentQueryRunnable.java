/*
 * Runnable that sends the stored identify request through the API interface and keeps the response
 * in the shared response cache.
 */
package com.norvavo.android.identify;

import com.norvavo.android.executors.UiExecutor;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.identify.IdentifyRequest;
import com.norvavo.android.protocol.identify.IdentifyResponse;

class FrequentQueryRunnable implements Runnable {

    public ApiInterface apiInterface;
    public ApiResponseCache responseCache;
    public UiExecutor uiExecutor;
    public IdentifyRequest identifyRequest;

    @Override
    public final void run() {
        try {
            final IdentifyResponse identifyResponse = apiInterface.identify(identifyRequest);
            responseCache.identifyResponse = identifyResponse;
        } catch (ApiInterface.ApiException exception) {
            // On ApiException the run returns without writing the cache, so any earlier cached
            // response stays in place.
            return;
        }
        throw null;
    }
}
