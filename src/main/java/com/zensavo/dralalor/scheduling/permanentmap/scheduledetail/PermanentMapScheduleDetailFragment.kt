/*
 * Edits or creates a schedule on top of an MVI base class. Input from the time pickers, day
 * buttons, map, speed view, reminder switch and menu becomes NewScheduleUserIntent values sent to
 * the view model, and render draws each NewScheduleState it produces. One-off NewScheduleEvent
 * values arrive in handleEvent and become alert dialogs, a progress dialog, or closing the
 * activity. onCreateView creates the binding and the map container and must run before render.
 * onDestroyView drops the binding and the speed subscription, so a later render only updates the
 * map title and the options menu.
 */
package com.zensavo.dralalor.scheduling.permanentmap.scheduledetail

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import app.dralalor.schedule.PermanentMapDayClickListener
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentPermanentMapScheduleDetailBinding
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoMopZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.ZoneInteractiveMapComponent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.DayOfWeek
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.MapSectionState
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.NewScheduleEvent
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.NewScheduleState
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.NewScheduleUserIntent
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.ReminderSectionState
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.SpeedSectionState
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.coroutines.rx.safeAsObservable
import com.zensavo.modcore.extension.rx.ignoreUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.lang.reflect.Field
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Implements PermanentMapRoomSelectionInterface so the map container built in onCreateView can
 * report room taps back to this fragment.
 */
class PermanentMapScheduleDetailFragment :
    AbsMviFragment<NewScheduleUserIntent, NewScheduleState, NewScheduleEvent>(),
    PermanentMapRoomSelectionInterface {

    /**
     * Koin builds the view model with the parcelable stored under "argument_schedule_to_edit" as
     * its parameter; when there are no arguments or no such entry, null is passed.
     */
    override val viewModel: PermanentMapScheduleDetailViewModel by viewModel { parametersOf(arguments?.getParcelable<LocalScheduleTask>("argument_schedule_to_edit")) }
    /**
     * Holds the subscription to the speed view's value flow; onDestroyView calls clear rather than
     * dispose, so the same container can take the subscription made for the next view.
     */
    private val disposables = CompositeDisposable()
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created; every result is routed to handleMapActivityResult.
     */
    internal val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleMapActivityResult)

    /**
     * Exists only between onCreateView and onDestroyView; every use goes through ?. so calls
     * outside that window do nothing.
     */
    private var binding: FragmentPermanentMapScheduleDetailBinding? = null
    /**
     * Set in onCreateView and never reset; render reads it without a check, so rendering before
     * the first onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var mapViewContainer: PolygonMapViewContainer

    /**
     * Maps each one-shot event to a UI action; error and success dialogs differ only in their
     * strings and in which DialogDismissed intent runs when the user validates them.
     */
    override fun handleEvent(event: NewScheduleEvent) {
        // Closing a result dialog tells the view model: a success then closes the screen.
        val onError = { viewModel.onUserIntent(NewScheduleUserIntent.DialogDismissed.Error) }
        val onSuccess = { viewModel.onUserIntent(NewScheduleUserIntent.DialogDismissed.Success) }
        when (event) {
            is NewScheduleEvent.FinishActivity -> activity?.finish()
            is NewScheduleEvent.DisplayError.ScheduleDeletionFailed ->
                showDialog(R.string.error_base_title_label, R.string.schedules_delete_error, onError)
            is NewScheduleEvent.DisplayError.ScheduleSavedFailed ->
                showDialog(R.string.error_base_title_label, R.string.schedules_save_error, onError)
            is NewScheduleEvent.DisplaySuccess.ScheduleDeletionSucceed ->
                showDialog(R.string.success_base_title_label, R.string.schedules_delete_success, onSuccess)
            is NewScheduleEvent.DisplaySuccess.ScheduleSavedSucceed ->
                showDialog(R.string.success_base_title_label, R.string.schedules_save_success, onSuccess)
            is NewScheduleEvent.ShowLoading -> {
                // Shows a progress dialog with the save-in-progress text; nothing in this method
                // hides it again.
                CustomSimpleDialog.showProgressDialog(
                    activity,
                    getString(R.string.schedules_save_in_progress)
                )
            }
        }
    }

    /**
     * Resolves the title and message resources plus the shared button label and hands them to the
     * alert helper, with the callback run when the user validates the alert.
     */
    private fun showDialog(
        @StringRes dialogTitle: Int,
        @StringRes dialogMessage: Int,
        onDialogValidated: () -> Unit
    ) {
        CustomSimpleDialog.showAlertDialog(
            activity,
            getString(dialogTitle),
            getString(dialogMessage),
            getString(R.string.alert_base_button_title),
            true,
            onDialogValidated
        )
    }

    private fun handleMapActivityResult(result: ActivityResult) {
        // Cancelled or failed results are ignored, so the selected map stays unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            // The map picker hands back the picked map's id.
            result.data?.getLongExtra("multi_map_map_id_extra", -1L)?.takeIf { it != -1L }?.let { mapId ->
                viewModel.onUserIntent(NewScheduleUserIntent.ChangeMapPickerResult(mapId))
            }
        }
    }

    /**
     * Redraws the whole screen from one state, section by section; each section is guarded by
     * binding, while the first two lines use the map container and the menu flag directly.
     */
    override fun render(uiState: NewScheduleState) {

        mapViewContainer.setTitleMapView(uiState.titleResource.resolve(resources))
        // The options menu, which holds the delete action, is only requested while an existing
        // schedule is being edited.
        setHasOptionsMenu(uiState.isEditing)

        binding?.let { currentBinding ->
            val scheduleSectionState = uiState.scheduleSectionState
            currentBinding.tpNewProgramCleanHour.setHour(scheduleSectionState.timeHourOfDay)
            currentBinding.tpNewProgramCleanHour.setMinute(scheduleSectionState.timeMinute)

            // Only days present in the list are touched: each is enabled and marked selected, and
            // buttons for days not in the list keep whatever state they already had.
            scheduleSectionState.selectedDaysList.forEach { dayOfWeek ->
                val day = when (dayOfWeek) {
                    DayOfWeek.MONDAY -> currentBinding.btnNewProgramFrequencyMonday
                    DayOfWeek.TUESDAY -> currentBinding.btnNewProgramFrequencyTuesday
                    DayOfWeek.WEDNESDAY -> currentBinding.btnNewProgramFrequencyWednesday
                    DayOfWeek.THURSDAY -> currentBinding.btnNewProgramFrequencyThursday
                    DayOfWeek.FRIDAY -> currentBinding.btnNewProgramFrequencyFriday
                    DayOfWeek.SATURDAY -> currentBinding.btnNewProgramFrequencySaturday
                    DayOfWeek.SUNDAY -> currentBinding.btnNewProgramFrequencySunday
                }

                day.apply {
                    isEnabled = true
                    isSelected = true
                }
            }
        }

        // Calling ignoreUnit on the when uses it as an expression, so Kotlin requires every
        // SpeedSectionState case to be handled.
        binding?.let { currentBinding ->
            when (val speedSectionState = uiState.speedSectionState) {
                SpeedSectionState.Disabled -> {
                    currentBinding.llNewProgramSpeedSection.visibility = View.GONE
                }
                is SpeedSectionState.Enabled -> {
                    currentBinding.llNewProgramSpeedSection.visibility = View.VISIBLE

                    with(currentBinding.vpsvNewProgram) {
                        // The speed view first gets its available settings, then its picker
                        // selects the element matching the state's vacuum power value.
                        setValues(speedSectionState.initialSettings)

                        // The view shows DEFAULT as NORMAL
                        binding.pickerView.selectElement(speedSectionState.vacuumPower.value)
                    }

                }
            }.ignoreUnit()
        }

        binding?.let { currentBinding ->
            when (val mapSectionState = uiState.mapSectionState) {
                is MapSectionState.WithMap -> {
                    // With a map, the picker row follows isMapPickerVisible, but the map frame is
                    // always shown and drawn.
                    currentBinding.llNewProgramMapSection.visibility = if (mapSectionState.isMapPickerVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    currentBinding.flMapMainViewFragContainer.visibility = View.VISIBLE
                    currentBinding.tvNewProgramMapSelectionValue.text = mapSectionState.mapName
                    // Hands the state's map to the container for drawing, so each render with a
                    // map redraws it.
                    PolygonMapViewContainer.showMap(
                        mapViewContainer,
                        mapSectionState.map
                    )
                }
                is MapSectionState.MapLess -> {
                    // Without a map the frame is hidden in both branches; only the picker row's
                    // visibility differs.
                    if (mapSectionState.isMapPickerVisible) {
                        currentBinding.llNewProgramMapSection.visibility = View.VISIBLE
                        currentBinding.flMapMainViewFragContainer.visibility = View.GONE
                    } else {
                        currentBinding.llNewProgramMapSection.visibility = View.GONE
                        currentBinding.flMapMainViewFragContainer.visibility = View.GONE
                    }
                }
            }.ignoreUnit()
        }

        binding?.let { currentBinding ->
            when (val reminderState = uiState.reminderSectionState) {
                ReminderSectionState.Disabled -> {
                    currentBinding.switchNewProgramReminder.isChecked = false
                    currentBinding.llNewProgramReminderActive.visibility = View.GONE
                }
                is ReminderSectionState.Enabled -> {
                    currentBinding.switchNewProgramReminder.isChecked = true
                    // Scrolling happens only when the section goes from hidden to shown, not on
                    // every render while the reminder is enabled, for example each time the
                    // reminder time changes.
                    if (currentBinding.llNewProgramReminderActive.visibility != View.VISIBLE) {
                        currentBinding.llNewProgramReminderActive.visibility = View.VISIBLE

                        // Scroll down once the newly shown reminder section has been laid out
                        currentBinding.svNewProgram.post {
                            currentBinding.svNewProgram.smoothScrollTo(0, currentBinding.svNewProgram.bottom)
                        }
                    }
                    currentBinding.tpNewProgramReminderHour.setHour(reminderState.reminderTimeHourOfDay)
                    currentBinding.tpNewProgramReminderHour.setMinute(reminderState.reminderTimeMinute)
                    // getText keeps any styling stored in the string resource, which getString
                    // would drop.
                    currentBinding.tvNewProgramReminderIndicatorMessage.text =
                        getText(reminderState.reminderIndicatorMessage)
                }
            }
        }

        // The validate button simply follows the state's flag; the rules for enabling it live in
        // the view model.
        binding?.btnNewScheduleValidate?.isEnabled = uiState.enableValidateButton
    }

    override fun onRoomSelectionChanged(room: Room) {
        viewModel.onUserIntent(NewScheduleUserIntent.RoomDeselected(room.roomId))
    }

    override fun onRoomDeselected(room: Room) {
        viewModel.onUserIntent(NewScheduleUserIntent.RoomSelected(room.roomId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The speed subscription belongs to this view, so it is released with it (onCreateView sets
        // up a new one); the binding is cleared after it so later renders skip every binding block.
        disposables.clear()
        binding = null
    }

    /**
     * Inflates and binds the layout, styles the two time pickers, builds the map container and
     * wires every input to an intent; if there is no context, only the bare view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =
            inflater.inflate(R.layout.fragment_permanent_map_schedule_detail, container, false)
        binding = FragmentPermanentMapScheduleDetailBinding.bind(view)

        context?.let { currentContext ->
            binding?.let { currentBinding ->
                currentBinding.tpNewProgramCleanHour.apply {
                    // 24-hour mode is set before tinting, so tintTimePicker skips the AM/PM picker
                    // lookup.
                    setIs24HourView(true)
                    tintTimePicker(
                        this,
                        CharteUtils.resolveThemeAttrData(currentContext, R.attr.gs_content_color_main),
                        CharteUtils.resolveThemeAttrData(currentContext, R.attr.gs_accent_color_main)
                    )
                }

                getContext()?.let {
                    with(currentBinding.flMapMainViewFragContainer) {
                        // Empties the frame so the new map container is its only child.
                        removeAllViews()

                        mapViewContainer = PolygonMapViewContainer(it).apply {
                            // Gestures are turned off on this map.
                            disableGesture()
                            // Taps toggle a room on the map itself, from the schedule's rooms that
                            // the view model marks selected, so a held room is reported deselected
                            PolygonMapViewContainer.configureMap(this, needSelectionPerRoom = false)

                            // Three zone layers are drawn on the map: no-mop zones, no-go zones
                            // and cleaning zones.
                            addDrawingInterface(NoMopZoneMapComponent(it))
                            addDrawingInterface(NoGoZoneMapComponent(it))
                            addDrawingInterface(ZoneInteractiveMapComponent(it, ZoneType.CLEANING))

                            setRoomRenderingFactory(
                                PolygonMapRoomComponentRenderingFactory(it, true)
                            )

                            // Only CLEAN and CLEANING_ZONE are passed as selectable room states.
                            setSelectableRoomStates(listOf(RoomState.CLEAN, RoomState.CLEANING_ZONE))

                            // Room selection callbacks come back to onRoomSelectionChanged and
                            // onRoomDeselected.
                            addRoomSelectionListener(this@PermanentMapScheduleDetailFragment)

                            setRoomRenderingFactory(
                                PolygonMapRoomComponentRenderingFactory(it, true)
                            )
                        }

                        // The container is added to the frame only after it is fully configured.
                        addView(mapViewContainer)
                    }
                }

                // The reminder picker gets the same 24-hour mode and theme colours as the
                // clean-time picker.
                currentBinding.tpNewProgramReminderHour.apply {
                    setIs24HourView(true)
                    tintTimePicker(
                        this,
                        CharteUtils.resolveThemeAttrData(currentContext, R.attr.gs_content_color_main),
                        CharteUtils.resolveThemeAttrData(currentContext, R.attr.gs_accent_color_main)
                    )
                }

                // Every change of the clean time sends both hour and minute, so the view model
                // always gets a complete time.
                currentBinding.tpNewProgramCleanHour.setOnTimeChangedListener { _, hourOfDay, minute ->
                    viewModel.onUserIntent(NewScheduleUserIntent.ScheduleTimeChanged(hourOfDay, minute))
                }
                // Each day button gets its own PermanentMapDayClickListener built from this
                // fragment and an integer; the nine listeners set up here, including the map row
                // and validate button, each receive a different integer.
                currentBinding.btnNewProgramFrequencyMonday.setOnClickListener(PermanentMapDayClickListener(this@PermanentMapScheduleDetailFragment, 4))
                currentBinding.btnNewProgramFrequencyTuesday.setOnClickListener(PermanentMapDayClickListener(this@PermanentMapScheduleDetailFragment, 5))
                currentBinding.btnNewProgramFrequencyWednesday.setOnClickListener(PermanentMapDayClickListener(this@PermanentMapScheduleDetailFragment, 6))
                currentBinding.btnNewProgramFrequencyThursday.setOnClickListener(PermanentMapDayClickListener(this@PermanentMapScheduleDetailFragment, 7))
                currentBinding.btnNewProgramFrequencyFriday.setOnClickListener(PermanentMapDayClickListener(this@PermanentMapScheduleDetailFragment, 8))
                currentBinding.btnNewProgramFrequencySaturday.setOnClickListener(PermanentMapDayClickListener(this@PermanentMapScheduleDetailFragment, 0))
                currentBinding.btnNewProgramFrequencySunday.setOnClickListener(PermanentMapDayClickListener(this@PermanentMapScheduleDetailFragment, 1))

                // The speed view's flow is turned into an Observable and observed on the main
                // thread; distinctUntilChanged drops consecutive equal values, so only real
                // changes reach the view model.
                currentBinding.vpsvNewProgram.getCurrentValueFlow().safeAsObservable().observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .subscribeBy(onNext = {
                        viewModel.onUserIntent(NewScheduleUserIntent.VacuumPowerChanged(it))
                    })
                    .addTo(disposables)

                currentBinding.llNewProgramMapSection.setOnClickListener(PermanentMapDayClickListener(this@PermanentMapScheduleDetailFragment, 2))
                // The switch reports its new checked state; render then shows or hides the
                // reminder details from the resulting state.
                currentBinding.switchNewProgramReminder.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.onUserIntent(NewScheduleUserIntent.ScheduleReminderSwitched(isChecked))
                }
                currentBinding.tpNewProgramReminderHour.setOnTimeChangedListener { _, hourOfDay, minute ->
                    viewModel.onUserIntent(NewScheduleUserIntent.ReminderTimeChanged(hourOfDay, minute))
                }
                // The validate button uses the same listener type as the day buttons and the map
                // row, with its own integer.
                currentBinding.btnNewScheduleValidate.setOnClickListener(PermanentMapDayClickListener(this@PermanentMapScheduleDetailFragment, 3))
            }
        }

        return view
    }

    /**
     * Only called once setHasOptionsMenu(true) has been requested, which render does only while
     * editing.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_new_schedule, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The delete action is consumed here by returning true; every other item goes to the
            // default handling.
            R.id.action_delete_schedule -> {
                viewModel.onUserIntent(NewScheduleUserIntent.DeleteButtonClicked)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Flips the button's selected state and reports the new value, e.g. a selected Monday button
     * becomes unselected and sends SelectedDaysChanged(MONDAY, false).
     */
    internal fun toggleDay(view: View, dayOfWeek: DayOfWeek) {
        view.isSelected = !view.isSelected
        viewModel.onUserIntent(NewScheduleUserIntent.SelectedDaysChanged(dayOfWeek, view.isSelected))
    }

    companion object {
        /**
         * Recolours a TimePicker by finding its inner hour, minute and, in 12-hour mode only,
         * AM/PM NumberPickers, then setting each one's text and divider colours.
         */
        fun tintTimePicker(
            tp: TimePicker,
            @ColorInt foregroundColor: Int,
            @ColorInt dividerColor: Int
        ) {

            // The inner picker ids belong to the framework package "android", so they are looked
            // up through the system resources, not the app's.
            val systemResources = Resources.getSystem()

            val hourNumberPicker: NumberPicker =
                tp.findViewById(systemResources.getIdentifier("hour", "id", "android"))
            setPickerTextColor(hourNumberPicker, foregroundColor)
            setDividerColor(hourNumberPicker, dividerColor)

            val minuteNumberPicker: NumberPicker =
                tp.findViewById(systemResources.getIdentifier("minute", "id", "android"))
            setPickerTextColor(minuteNumberPicker, foregroundColor)
            setDividerColor(minuteNumberPicker, dividerColor)

            // The AM/PM picker is only looked up in 12-hour mode; both pickers in this fragment
            // are switched to 24-hour mode first.
            if (!tp.`is24HourView`) {
                val amPmNumberPicker: NumberPicker =
                    tp.findViewById(systemResources.getIdentifier("amPm", "id", "android"))
                setPickerTextColor(amPmNumberPicker, foregroundColor)
                setDividerColor(amPmNumberPicker, dividerColor)
            }
        }

        // NumberPicker exposes no setter for its divider, so the private drawable is replaced by reflection
        private fun setDividerColor(picker: NumberPicker, color: Int) {
            // Every declared field of NumberPicker is scanned by name; if none is called
            // "mSelectionDivider", the divider keeps its default look.
            NumberPicker::class.java.declaredFields.forEach { pf ->
                if (pf.name == "mSelectionDivider") {
                    pf.isAccessible = true
                    // Any failure is only printed, so the picker keeps its previous divider and
                    // the screen still works.
                    try {
                        pf.set(picker, ColorDrawable(color))
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Before API 29 the wheel paint has to be recoloured by reflection
        private fun setPickerTextColor(picker: NumberPicker, color: Int) {

            // From API 29, NumberPicker has a public setTextColor that covers both the wheel and
            // the input text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextColor(color)
            } else {
                // The EditText child is the picker's visible input; when it is found, the wheel
                // paint and the input text are both recoloured, and invalidate redraws the wheel
                // with the new paint.
                for (i in 0 until picker.childCount) {
                    val child = picker.getChildAt(i)
                    if (child is EditText) {
                        try {
                            val selectorWheelPaintField: Field = picker.javaClass.getDeclaredField("mSelectorWheelPaint")
                            selectorWheelPaintField.isAccessible = true
                            (selectorWheelPaintField.get(picker) as Paint).color = color
                            child.setTextColor(color)
                            picker.invalidate()

                        } catch (e: NoSuchFieldException) {
                            // Reflection failures are only logged, so the picker keeps its default
                            // text colour.
                            Timber.e(e)
                        } catch (e: IllegalAccessException) {
                            Timber.e(e)
                        } catch (e: IllegalArgumentException) {
                            Timber.e(e)
                        }
                    }
                }
            }
        }
    }
}
