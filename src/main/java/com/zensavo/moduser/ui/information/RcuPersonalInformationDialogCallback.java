/*
 * Compose callback that, depending on kind, hides the dialog whose visibility lives in
 * dialogVisible and forwards user intents to the activity's view model. Kind 0 retries a save,
 * kind 1 dismisses the save-error popup, and any other kind confirms continuing and then closes
 * the activity. Each branch returns Unit.
 */
package com.zensavo.moduser.ui.information;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RcuPersonalInformationDialogCallback implements Function0<Object> {
    public final int kind;
    public final RcuPersonalInformationActivity activity;
    public final MutableState dialogVisible;

    public RcuPersonalInformationDialogCallback(RcuPersonalInformationActivity rcuPersonalInformationActivity, MutableState dialogVisible, int kind) {
        this.kind = kind;
        this.activity = rcuPersonalInformationActivity;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        MutableState dialogVisible = this.dialogVisible;
        RcuPersonalInformationActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // The dialog state is set to false before any intent is sent, so the view model
                // reacts with the dialog already hidden.
                dialogVisible.setValue(Boolean.FALSE);
                // SaveDataClicked goes first and SaveErrorPopupRetryClicked second, so the view
                // model receives the two intents in that order.
                activity.getViewModel().onUserIntent(RcuPersonalInformationContract.RcuPersonalInformationUserIntent.SaveDataClicked.INSTANCE);
                activity.getViewModel().onUserIntent(RcuPersonalInformationContract.RcuPersonalInformationUserIntent.SaveErrorPopupRetryClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                dialogVisible.setValue(Boolean.FALSE);
                activity.getViewModel().onUserIntent(RcuPersonalInformationContract.RcuPersonalInformationUserIntent.SaveErrorPopupDismissed.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Here the intent is sent before the dialog is hidden and finish runs last, so the
                // view model handles ContinueClicked while the activity is still open.
                activity.getViewModel().onUserIntent(RcuPersonalInformationContract.RcuPersonalInformationUserIntent.ContinueClicked.INSTANCE);
                dialogVisible.setValue(Boolean.FALSE);
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
