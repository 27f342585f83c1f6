/*
 * Function1 that, on receiving a Disposable, sends one SEND_CONSENTS Intent carrying three boolean
 * consent extras (audience measurement, advertising and personalization) through the static
 * AbsActionsDipatcher.sendIntent, using the context of the robot-info actions dispatcher.
 */
package com.zensavo.dralalor.communication.rx;

import android.content.Intent;

import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher;
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendConsentsAction implements Function1 {
    public final boolean advertisingConsent;
    public final boolean audienceConsent;
    public final RobotInfoRxActionsDispatcher dispatcher;
    public final boolean personalizationConsent;

    /**
     * Argument order is audience, advertising, personalization; all are booleans, so swapped
     * arguments still compile and send the wrong consent under each key.
     */
    public SendConsentsAction(RobotInfoRxActionsDispatcher dispatcher, boolean audienceConsent, boolean advertisingConsent, boolean personalizationConsent) {
        this.dispatcher = dispatcher;
        this.audienceConsent = audienceConsent;
        this.advertisingConsent = advertisingConsent;
        this.personalizationConsent = personalizationConsent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object disposable) {
        // A non-Disposable input throws ClassCastException here, so nothing is sent.
        Disposable it = (Disposable) disposable;
        AbsActionsDipatcher absActionsDipatcher = this.dispatcher.getRobotInfosActionsDispatcher();
        String key = RobotInfosDictionary.Actions.SEND_CONSENTS.getKey();
        Intent intent = new Intent(key);
        RobotInfosDictionary.Arguments arguments = RobotInfosDictionary.Arguments.IS_AUDIENCE_MEASUREMENT_CONSENTED;
        intent.putExtra(arguments.getKey(), this.audienceConsent);
        RobotInfosDictionary.Arguments arguments2 = RobotInfosDictionary.Arguments.IS_ADVERTISING_CONSENTED;
        intent.putExtra(arguments2.getKey(), this.advertisingConsent);
        RobotInfosDictionary.Arguments arguments3 = RobotInfosDictionary.Arguments.IS_PERSONALIZATION_CONSENTED;
        intent.putExtra(arguments3.getKey(), this.personalizationConsent);
        // All three extras travel in one intent, so the consents are sent together rather than as
        // separate updates.
        AbsActionsDipatcher.sendIntent(absActionsDipatcher.getContext(), intent);
        return Unit.INSTANCE;
    }
}
