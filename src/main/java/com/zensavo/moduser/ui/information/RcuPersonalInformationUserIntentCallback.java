/*
 * Function0 shared by several activity callbacks and selected by kind. Kind 0 builds Koin
 * parameters from the launch intent's data Uri. Kinds 1 and 2 send the loading-retry and back
 * intents, and any other kind sends a save intent; these three return Unit.
 */
package com.zensavo.moduser.ui.information;

import android.net.Uri;

import com.zensavo.modnavigation.utils.UriQueryParameterHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class RcuPersonalInformationUserIntentCallback implements Function0<Object> {
    public final int kind;
    public final RcuPersonalInformationActivity activity;

    public RcuPersonalInformationUserIntentCallback(RcuPersonalInformationActivity rcuPersonalInformationActivity, int kind) {
        this.kind = kind;
        this.activity = rcuPersonalInformationActivity;
    }

    @Override
    public final Object invoke() {
        RcuPersonalInformationActivity rcuPersonalInformationActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The intent may carry no data Uri; in that case the premium flag defaults to
                // false instead of being read.
                Uri data = rcuPersonalInformationActivity.getIntent().getData();
                // Yields a ParametersHolder with a single Boolean: whatever
                // getBooleanQueryParameter returns for EXTRA_IS_APP_PREMIUM, or false when there
                // is no data, giving parametersOf(false).
                return ParametersHolderKt.parametersOf(new Object[]{data != null ? UriQueryParameterHelper.getBooleanQueryParameter(data, "EXTRA_IS_APP_PREMIUM") : false});
            case 1:
                rcuPersonalInformationActivity.getViewModel().onUserIntent(RcuPersonalInformationContract.RcuPersonalInformationUserIntent.LoadingErrorRetryClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // BackClicked is constructed anew on each call, unlike the other intents, which
                // are passed as their INSTANCE fields.
                rcuPersonalInformationActivity.getViewModel().onUserIntent(new RcuPersonalInformationContract.RcuPersonalInformationUserIntent.BackClicked());
                return Unit.INSTANCE;
            default:
                rcuPersonalInformationActivity.getViewModel().onUserIntent(RcuPersonalInformationContract.RcuPersonalInformationUserIntent.SaveDataClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
