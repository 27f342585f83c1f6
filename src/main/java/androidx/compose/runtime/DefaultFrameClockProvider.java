/*
 * Supplies a default frame clock. Kind 0 picks the Choreographer-based clock when a main Looper
 * exists and the fallback clock otherwise. Any other kind reports an error and throws.
 */
package androidx.compose.runtime;

import android.os.Looper;

import kotlin.KotlinNothingValueException;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class DefaultFrameClockProvider implements Function0 {
    public final int kind;

    public DefaultFrameClockProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Lazy lazy = ActualAndroid_androidKt__MonotonicFrameClock_androidKt.a;
                return Looper.getMainLooper() != null ? DefaultChoreographerFrameClock.INSTANCE : FallbackFrameClock.INSTANCE;
            default:
                ComposerKt.d("Unexpected call to default provider");
                // The throw ensures that no kind other than 0 returns a value.
                throw new KotlinNothingValueException();
        }
    }
}
