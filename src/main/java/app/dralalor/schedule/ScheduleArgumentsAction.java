/*
 * One Function0 class serves several callbacks of the permanent-map schedule detail screen, and
 * kind selects which one. Kinds 0 to 3 send a dialog-dismissed user intent to the fragment's view
 * model and return Unit. Any other kind builds a Koin parameters holder from the schedule passed
 * in the fragment arguments. The fragment is read only when invoke runs, so its view model and
 * arguments must be available at that time.
 */
package app.dralalor.schedule;

import android.os.Bundle;

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask;
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract;
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ScheduleArgumentsAction implements Function0
{
    /**
     * Fixed at construction, so each instance always takes the same branch.
     */
    public final int kind;
    public final PermanentMapScheduleDetailFragment fragment;

    public ScheduleArgumentsAction(PermanentMapScheduleDetailFragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke()
    {
        switch (kind)
        {
            // Kinds 0 and 1 send the same Error dismissal, and kinds 2 and 3 the same Success
            // dismissal, so each pair is interchangeable.
            case 0:
                fragment.getViewModel().onUserIntent(PermanentMapScheduleDetailContract.NewScheduleUserIntent.DialogDismissed.Error.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                fragment.getViewModel().onUserIntent(PermanentMapScheduleDetailContract.NewScheduleUserIntent.DialogDismissed.Error.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                fragment.getViewModel().onUserIntent(PermanentMapScheduleDetailContract.NewScheduleUserIntent.DialogDismissed.Success.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                fragment.getViewModel().onUserIntent(PermanentMapScheduleDetailContract.NewScheduleUserIntent.DialogDismissed.Success.INSTANCE);
                return Unit.INSTANCE;
            // Every kind outside 0 to 3 lands here, negative values included.
            default:
            {
                final Bundle arguments = fragment.getArguments();
                // Missing arguments and a missing key both yield parametersOf(null), so the
                // injected consumer must accept a null schedule; a stored value of another type
                // fails the LocalScheduleTask cast.
                return ParametersHolderKt.parametersOf(arguments != null ? (LocalScheduleTask) arguments.getParcelable("argument_schedule_to_edit") : null);
            }
        }
    }
}
