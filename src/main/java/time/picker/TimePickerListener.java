/*
 * Logs the time chosen in a TimePickerDialog and forwards hour and minute to a Kotlin callback.
 */
package time.picker;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Logs the picked time and passes hour and minute on to a callback.
 */
public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {

    public final Function2<Integer, Integer, Unit> onTimeChosen;

    public TimePickerListener(Function2<Integer, Integer, Unit> onTimeChosen) {
        this.onTimeChosen = onTimeChosen;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The minute is logged without zero padding, so 9:05 appears as 9:5.
        Timber.d("Time picked : %d:%d", hourOfDay, minute);

        // The dialog gives hourOfDay in 24-hour form, 0 to 23, and it is passed on unchanged.
        onTimeChosen.invoke(hourOfDay, minute);

    }
}
