/*
 * Forwards a TimePicker's hour and minute to the schedule detail view model as a user intent. Kind
 * 0 sets the schedule time, and any other kind sets the reminder time.
 */
package app.dralalor.schedule;

import android.widget.TimePicker;

import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract;
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailFragment;

public final class ScheduleTimeChangeListener implements TimePicker.OnTimeChangedListener
{
    public final int kind;
    public final PermanentMapScheduleDetailFragment fragment;

    public ScheduleTimeChangeListener(PermanentMapScheduleDetailFragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onTimeChanged(TimePicker timePicker, int hour, int minute)
    {
        // Values are passed unchanged, with the hour in 0 to 23 as TimePicker reports it; no
        // validation or conversion happens here.
        switch (kind)
        {
            case 0:
                fragment.getViewModel().onUserIntent(
                    new PermanentMapScheduleDetailContract.NewScheduleUserIntent.ScheduleTimeChanged(hour, minute));
                return;
            default:
                fragment.getViewModel().onUserIntent(
                    new PermanentMapScheduleDetailContract.NewScheduleUserIntent.ReminderTimeChanged(hour, minute));
                return;
        }
    }
}
