/*
 * Defers a tooltip-step condition: each invoke() runs the stored predicate on the stored
 * TooltipStepData and returns its answer, the same way in every mode.
 */
package app.tooltip.contextual;

import com.zensavo.modtooltips.model.TooltipStepData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TooltipConditionCheck implements Function0
{
    public final int mode;
    public final TooltipStepData data;
    public final Function1 predicate;

    public TooltipConditionCheck(Function1 function1, TooltipStepData tooltipStepData, int mode) {
        this.mode = mode;
        this.predicate = function1;
        this.data = tooltipStepData;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if the predicate returns a non-Boolean; a
                // null result passes through unchanged.
                return (Boolean) this.predicate.invoke(this.data);
            default:
                return (Boolean) this.predicate.invoke(this.data);
        }
    }
}
