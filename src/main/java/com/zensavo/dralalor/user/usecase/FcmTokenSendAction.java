/*
 * Runs one of two completion steps as an RxJava Action, chosen by an int kind. Kind 0 expects a
 * Product and logs its external id at debug level, and any other kind expects a String, which it
 * hands with the constant 6 to a TaskEmitterListener passed to SFMCSdk.requestSdk.
 */
package com.zensavo.dralalor.user.usecase;

import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class FcmTokenSendAction implements Action {
    public final int kind;
    public final Object value;

    public FcmTokenSendAction(final Object value, final int kind) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Timber.Forest.d("SEND FCM TOKEN # completed for BRANEREX appliance with externalId " + ((Product)value).getExternalId());
                break;
            default:
                SFMCSdk.Companion.requestSdk(new TaskEmitterListener((String)value, 6));
                break;
        }
    }
}
