/*
 * Routes a checked-state change to one of two targets picked by kind. Kind 0 treats the target as
 * the schedule detail fragment and sends a reminder-switched intent to its view model. Any other
 * kind treats the target as a Chip and forwards the change to two listeners the chip holds. The
 * target type must match kind, or the cast throws ClassCastException.
 */
package app.dralalor.schedule;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract;
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailFragment;

public final class ScheduleSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    public final int kind;
    /**
     * Typed as Object because its class depends on kind.
     */
    public final Object target;

    public ScheduleSwitchListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked)
    {
        switch (kind)
        {
            case 0:
            {
                final PermanentMapScheduleDetailFragment fragment = (PermanentMapScheduleDetailFragment) target;
                fragment.getViewModel().handleUserIntent(
                        new PermanentMapScheduleDetailContract.NewScheduleUserIntent.ScheduleReminderSwitched(checked));
                return;
            }
            default:
            {
                final Chip chip = (Chip) target;

                // Both listeners are null-checked, so a chip with neither set ignores the change.
                // The first listener receives the chip, and the second the button that fired the
                // event.
                MaterialCheckable.OnCheckedChangeListener materialListener = chip.m;
                if (materialListener != null) {
                    materialListener.a(chip, checked);
                }

                final CompoundButton.OnCheckedChangeListener listener = chip.l;
                if (listener != null)
                {
                    listener.onCheckedChanged(compoundButton, checked);
                }
                return;
            }
        }
    }
}
