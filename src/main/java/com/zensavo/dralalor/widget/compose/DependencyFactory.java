/*
 * A zero-argument factory in which kind, fixed at construction, picks what invoke returns or which
 * side effect it runs. Several kinds build a fresh object on every call, such as the loaded key
 * store, the coroutine scope, the relay and the live-data holder, so a caller that wants one
 * shared instance must keep the result itself. Kinds 4 and 5 always throw, and any throwable from
 * a branch, checked or not, leaves invoke unchanged.
 */
package com.zensavo.dralalor.widget.compose;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.lifecycle.MutableLiveData;

import com.zensavo.modchartev2.compose.GSComposeThemeKt;
import com.zensavo.modtooltips.compose.GSTooltipOverlayKt;
import com.zensavo.moduser.ui.information.RcuPersonalInformationDateHandler;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.skydoves.balloon.Balloon;

import java.security.KeyStore;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.koin.core.parameter.ParametersHolderKt;

import timber.log.Timber;

public final class DependencyFactory implements Function0 {
    /**
     * Kinds 0 through 28 have cases; any other value, negative ones included, takes the default
     * branch.
     */
    public final int kind;

    public DependencyFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 24:
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    // A KeyStore must be loaded before use, and the Android key store accepts a
                    // null stream; checked exceptions from these calls reach the catch below.
                    keyStore.load(null);
                    return keyStore;
                case 25:
                    Lazy lazyDateFormatter = RcuPersonalInformationDateHandler.lazyDateFormatter;
                    // Builds a new formatter on each call, using the default locale at that
                    // moment.
                    return DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT);
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    return ParametersHolderKt.a("IOT_PAIRING");
                case 20:
                    return CoroutineScopeKt.CoroutineScope(Dispatchers.a);
                case 21:
                    StaticProvidableCompositionLocal tooltipLocal = GSTooltipOverlayKt.LocalTooltipOverlayController;
                    // Returns null; the field read still forces GSTooltipOverlayKt to initialize,
                    // as in case 4.
                    return null;
                case 22:
                    return Unit.INSTANCE;
                case 23:
                    return new BehaviorRelay();
                case 6:
                    return Unit.INSTANCE;
                case 7:
                    return new MutableLiveData();
                case 4: {
                    // The field read initializes GSComposeThemeKt; its value is unused.
                    StaticProvidableCompositionLocal localColors = GSComposeThemeKt.LocalColors;
                    throw new IllegalStateException("No GSColors provided");
                }
                case 5: {
                    StaticProvidableCompositionLocal localColors = GSComposeThemeKt.LocalColors;
                    throw new IllegalStateException("No GSTypography provided");
                }
                case 8:
                    Timber.Forest forest = Timber.Forest;
                    forest.o("WifiPairingIotPart");
                    forest.b("Iot Part DONE");
                    // Kinds 8 and 9 run only for their Forest calls and return Unit.
                    return Unit.INSTANCE;
                case 9:
                    Timber.Forest.d("Tuya # Pairing ApplianceConnection # 6 Pairing intermediate DONE -> Wait for Tuya monitor response.");
                    return Unit.INSTANCE;
                case 0:
                case 1:
                case 2:
                case 3:
                case 26:
                case 27:
                case 28:
                    return Unit.INSTANCE;
                default:
                    return Balloon.h();
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally, so this throw is never reached and the caught
            // throwable propagates with its own type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from KeyStore) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot fail and the same object is thrown.
        throw (T) thrown;
    }
}
