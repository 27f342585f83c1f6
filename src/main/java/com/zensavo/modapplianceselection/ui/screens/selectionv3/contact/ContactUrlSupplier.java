/*
 * Supplies a value for the contact activity through one Function0, with the branch fixed by kind
 * at construction. Kind 0 yields the URL carried in the launching intent's data. Any other kind
 * wraps the value of the activity's url field in Koin parameters.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact;

import android.net.Uri;

import com.zensavo.modnavigation.utils.UriQueryParameterHelper;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ContactUrlSupplier implements Function0 {
    public final int kind;
    public final ApplianceSelectionV3ContactActivity activity;

    public ContactUrlSupplier(ApplianceSelectionV3ContactActivity applianceSelectionV3ContactActivity, int kind) {
        this.kind = kind;
        this.activity = applianceSelectionV3ContactActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns a String and other kinds return a Koin ParametersHolder, so each caller
        // must cast the Object result to the type its kind produces.
        switch (kind) {
            case 0:
                {
                    // URL passed as a query parameter of the intent data, empty when absent
                    Uri data = this.activity.getIntent().getData();
                    if (data != null) {
                        String url = UriQueryParameterHelper.getStringQueryParameter(data, "EXTRA_URL", null);
                        if (url != null) {
                            return url;
                        }
                    }
                    return "";
                }
            default:
                return ParametersHolderKt.parametersOf(this.activity.url.getValue());
        }
    }
}
