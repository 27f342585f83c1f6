/*
 * Turns clicks on the permanent-map schedule detail screen into calls on its fragment. The variant
 * is fixed when the listener is built and selects one action: toggling a weekday, opening the
 * multi-map picker, or sending the validate intent to the fragment's view model. All state touched
 * here lives in the fragment.
 */
package app.dralalor.schedule

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.mappicker.MultiMapPickerActivity
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailFragment

class PermanentMapDayClickListener(
    val fragment: PermanentMapScheduleDetailFragment,
    val variant: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Variants 0 and 1 pick Saturday and Sunday, and 4 to 7 pick Monday to Thursday; every
        // other value, such as 8 or -1, toggles Friday.
        when (variant) {
            // Day variants need a non-null view, since view!! throws before toggleDay runs.
            0 -> fragment.toggleDay(view!!, PermanentMapScheduleDetailContract.DayOfWeek.SATURDAY)
            1 -> fragment.toggleDay(view!!, PermanentMapScheduleDetailContract.DayOfWeek.SUNDAY)
            2 -> {
                val activity: FragmentActivity? = fragment.activity
                // A detached fragment has no activity, so the click is ignored and nothing is
                // launched.
                if (activity != null) {
                    // Opens the map picker; the result comes back through the fragment's launcher
                    fragment.activityResultLauncher.launch(Intent(activity, MultiMapPickerActivity::class.java))
                }
            }
            3 -> fragment.viewModel.onUserIntent(PermanentMapScheduleDetailContract.NewScheduleUserIntent.ValidateButtonClicked)
            4 -> fragment.toggleDay(view!!, PermanentMapScheduleDetailContract.DayOfWeek.MONDAY)
            5 -> fragment.toggleDay(view!!, PermanentMapScheduleDetailContract.DayOfWeek.TUESDAY)
            6 -> fragment.toggleDay(view!!, PermanentMapScheduleDetailContract.DayOfWeek.WEDNESDAY)
            7 -> fragment.toggleDay(view!!, PermanentMapScheduleDetailContract.DayOfWeek.THURSDAY)
            else -> fragment.toggleDay(view!!, PermanentMapScheduleDetailContract.DayOfWeek.FRIDAY)
        }
    }
}
