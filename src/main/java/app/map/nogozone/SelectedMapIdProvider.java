/*
 * Supplies the selected map id for the suggested no-go zone fragment, either wrapped from the
 * fragment's lazy value or as a raw long read from its arguments.
 */
package app.map.nogozone;

import android.os.BaseBundle;

import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneFragment;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class SelectedMapIdProvider implements Function0 {
    // 0 wraps the selected map id as injection parameters, any other value reads it from the arguments
    public final int mode;
    public final SuggestedNoGoZoneFragment fragment;

    public SelectedMapIdProvider(SuggestedNoGoZoneFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The lazy value is cast to Number before unboxing, so it must hold a numeric type
                // or the cast throws.
                return ParametersHolderKt.a(((Number) fragment.selectedMapIdLazy.getValue()).longValue());
            default:
                {
                    BaseBundle arguments = fragment.getArguments();
                    // Gives -1 when the fragment has no arguments, while a bundle lacking the key
                    // yields getLong's default of 0.
                    return arguments != null ? arguments.getLong("argument_selected_map_id") : -1L;
                }
        }
    }
}
