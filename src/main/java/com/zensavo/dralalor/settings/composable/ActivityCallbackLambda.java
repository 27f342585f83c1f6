/*
 * Wraps a one-argument action and an activity as a no-argument function. Invoking it hands the
 * stored activity to the action and returns Unit. Both branches of the switch on kind make the
 * same call, so every kind value behaves the same way.
 */
package com.zensavo.dralalor.settings.composable;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityCallbackLambda implements Function0
{
    public final int kind;
    public final Function1 action;
    public final Activity activity;

    public ActivityCallbackLambda(Function1 action, Activity activity, int kind) {
        this.kind = kind;
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Activity activity = this.activity;
                this.action.invoke(activity);
                return Unit.INSTANCE;
            }
            default: {
                Activity activity = this.activity;
                this.action.invoke(activity);
                return Unit.INSTANCE;
            }
        }
    }
}
