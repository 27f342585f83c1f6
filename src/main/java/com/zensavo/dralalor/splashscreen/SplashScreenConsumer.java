/*
 * Adapts one of two function types to an RxJava Consumer, selected by an int kind set at
 * construction. Kinds 0, 2 and 4 treat the stored function as a SplashScreenStepFunction, and
 * kinds 1, 3, 5, 6, 7 and any other value treat it as a MopSettingsMapper. accept passes each
 * value through and ignores the result.
 */
package com.zensavo.dralalor.splashscreen;

import com.zensavo.dralalor.settings.mop.MopSettingsMapper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SplashScreenConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public SplashScreenConsumer(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // The kind must match the function's real type, because a mismatch fails with a
        // ClassCastException when the first value arrives rather than at construction.
        switch (this.kind) {
            case 0:
                ((SplashScreenStepFunction) this.function).invoke(obj);
                break;
            case 1:
                ((MopSettingsMapper) this.function).invoke(obj);
                break;
            case 2:
                ((SplashScreenStepFunction) this.function).invoke(obj);
                break;
            case 3:
                ((MopSettingsMapper) this.function).invoke(obj);
                break;
            case 4:
                ((SplashScreenStepFunction) this.function).invoke(obj);
                break;
            case 5:
                ((MopSettingsMapper) this.function).invoke(obj);
                break;
            case 6:
                ((MopSettingsMapper) this.function).invoke(obj);
                break;
            case 7:
                ((MopSettingsMapper) this.function).invoke(obj);
                break;
            default:
                ((MopSettingsMapper) this.function).invoke(obj);
                break;
        }
    }
}
