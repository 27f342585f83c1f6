/*
 * Collects a cleaning schedule's time, weekdays, vacuum power, floor map rooms and optional
 * reminder as an MVI screen backed by NewScheduleViewModel. Widget listeners turn user input into
 * NewScheduleUserIntent values sent to the view model. The view model answers in two ways: render
 * pushes each NewScheduleState back into the widgets section by section, and handleEvent turns
 * one-off NewScheduleEvent values into dialogs or closes the activity. A schedule to edit travels
 * from newInstance through the fragment arguments into the view model's Koin parameters. The
 * binding and the power subscription live from onCreateView to onDestroyView, and render skips its
 * work while no view exists.
 */
package com.zensavo.dralalor.scheduling.branerex.schedule

import android.app.Activity.RESULT_OK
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentNewScheduleBinding
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.floorpicker.MultiFloorPickerActivity
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoMopZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.ZoneInteractiveMapComponent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.DayOfWeek
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.FloorSectionState
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleEvent
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleEvent.ShowDialog
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleState
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleUserIntent.ChangeFloorPickerResult
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleUserIntent.DeleteButtonClicked
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleUserIntent.DialogDismissed
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleUserIntent.ReminderTimeChanged
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleUserIntent.RoomDeselected
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleUserIntent.RoomSelected
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleUserIntent.ScheduleReminderSwitched
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleUserIntent.ScheduleTimeChanged
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleUserIntent.SelectedDaysChanged
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleUserIntent.VacuumPowerChanged
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.NewScheduleUserIntent.ValidateButtonClicked
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.ReminderSectionState
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.ScheduleSectionState
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleContract.SpeedSectionState
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.coroutines.rx.safeAsObservable
import com.zensavo.modcore.extension.ignoreReturn
import com.zensavo.modcore.extension.rx.exhaustive
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Screen for creating or editing one schedule; it also acts as the room selection listener of the
 * map container built in initPermanentMap, so room taps on the map reach this fragment.
 */
class NewScheduleFragment :
    AbsMviFragment<NewScheduleContract.NewScheduleUserIntent, NewScheduleContract.NewScheduleState, NewScheduleContract.NewScheduleEvent>(),
    PermanentMapRoomSelectionInterface {

    companion object {

        /**
         * Key shared by newInstance, which writes the schedule into the arguments, and the
         * viewModel delegate, which reads it back; both sides must use this same constant.
         */
        private const val ARGUMENT_SCHEDULE_TO_EDIT = "argument_schedule_to_edit"

        /**
         * Static factory method that creates a new instance of this fragment
         * @param updatingSchedule schedule to update
         * If the object is not null, an updating of the schedule will be processed
         */
        fun newInstance(
            updatingSchedule: LocalScheduleTask?
        ): NewScheduleFragment {
            // Passing null still stores the key with a null value, so the view model then receives
            // null, which per the doc above means a new schedule rather than an update.
            val newScheduleFragment = NewScheduleFragment()
            val extraBundle = Bundle().apply {
                putParcelable(ARGUMENT_SCHEDULE_TO_EDIT, updatingSchedule)
            }
            newScheduleFragment.arguments = extraBundle
            return newScheduleFragment
        }
    }

    /**
     * Koin creates the view model lazily on first access and hands it the schedule from the
     * arguments, or null when there are no arguments or no value under the key.
     */
    override val viewModel: NewScheduleViewModel by viewModel {
        parametersOf(arguments?.getParcelable<LocalScheduleTask?>(ARGUMENT_SCHEDULE_TO_EDIT))
    }

    /** View Binding. */
    private var viewBinding: FragmentNewScheduleBinding? = null

    /** rx Composite Disposable. */
    private val compositeDisposable = CompositeDisposable()

    /** The [PolygonMapViewContainer] */
    private lateinit var mapViewContainer: PolygonMapViewContainer

    /**
     * registerForActivityResult must be called before the fragment reaches the created state, so
     * the launcher is a property initializer rather than being built in a click listener; every
     * result is routed to handleMultiFloorPickerResult.
     */
    private val multiFloorPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.handleMultiFloorPickerResult()
    }

    //
    // Lifecycle methods
    //

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val viewBindingNew = FragmentNewScheduleBinding.inflate(inflater, container, false)
        this.viewBinding = viewBindingNew

        // Listeners, picker styling and the map are set up once per created view, so a view
        // recreated from the back stack gets a fresh map container and a new power subscription.
        setupView(viewBindingNew)

        return viewBindingNew.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clear disposables
        compositeDisposable.clear()

        // The binding is released with the view, so the view hierarchy is not kept while the
        // fragment waits on the back stack.
        viewBinding = null
    }

    //
    // Actions
    //

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The inflated menu holds the delete action handled in onOptionsItemSelected; it only
        // appears when render has called setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_new_schedule, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the delete action is consumed here and turned into a DeleteButtonClicked intent;
        // every other item falls through to the superclass.
        return if (item.itemId == R.id.action_delete_schedule) {
            viewModel.onUserIntent(DeleteButtonClicked)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each section is populated from its own sub-state, and every populate method returns early
     * when the binding is null, so a render arriving after onDestroyView changes nothing.
     */
    override fun render(state: NewScheduleState) = with(state) {
        // The delete menu is offered only while editing an existing schedule.
        setHasOptionsMenu(state.updatingMode)
        populateScheduleSection(scheduleSectionState)
        populateSpeedSection(speedSectionState)
        populateFloorSection(floorSectionState)
        populateReminderSection(reminderSectionState)

        // The safe calls keep this line a no-op when the view is gone; the view model alone
        // decides whether validation is allowed.
        viewBinding?.btnNewScheduleValidate?.isEnabled = enableValidateButton
    }

    override fun handleEvent(event: NewScheduleEvent) {
        // Error and success dialogs both report their closing back as DialogDismissed with the
        // matching variant, so the view model decides what follows the dialog instead of the
        // fragment.
        when (event) {
            is ShowDialog.Error.DeleteSchedule ->
                displayResultMessage(
                    R.string.error_base_title_label,
                    R.string.schedules_delete_error
                ) { viewModel.onUserIntent(DialogDismissed.Error) }

            is ShowDialog.Error.SaveSchedule ->
                displayResultMessage(
                    R.string.error_base_title_label,
                    R.string.schedules_save_error
                ) { viewModel.onUserIntent(DialogDismissed.Error) }

            is ShowDialog.Success.DeleteSchedule ->
                displayResultMessage(
                    R.string.success_base_title_label,
                    R.string.schedules_delete_success
                ) { viewModel.onUserIntent(DialogDismissed.Success) }

            is ShowDialog.Success.SaveSchedule ->
                displayResultMessage(R.string.success_base_title_label, R.string.schedules_save_success) {
                    viewModel.onUserIntent(DialogDismissed.Success)
                }

            is ShowDialog.InProgress ->
                CustomSimpleDialog.showProgressDialog(
                    activity,
                    getString(R.string.schedules_save_in_progress)
                ).ignoreReturn()

            is NewScheduleEvent.FinishActivity -> activity?.finish()
        }
    }

    override fun onRoomSelectionChanged(room: Room) {
        viewModel.onUserIntent(RoomDeselected(room.roomId))
    }

    override fun onRoomDeselected(room: Room) {
        viewModel.onUserIntent(RoomSelected(room.roomId))
    }

    //
    // Utils
    //

    private fun populateScheduleSection(state: ScheduleSectionState) {
        // Sets the cleaning time and marks the selected weekdays from the state.
        val binding = viewBinding ?: return

        with(binding) {
            with(tpNewProgramCleanHour) {
                // On API 23 and above the hour and minute properties exist; below that the helpers
                // are used, and they fall back to the deprecated currentHour and currentMinute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hour = state.timeHourOfDay
                    minute = state.timeMinute
                } else {
                    setHourFromTimePicker(this, state.timeHourOfDay)
                    setMinuteFromTimePicker(this, state.timeMinute)
                }
            }

            // Each listed day has its button enabled and marked selected; this selection flag is
            // the same one clickOnFrequencyDay toggles.
            state.selectedDaysList.forEach { dayOfWeek ->
                val frequencyDayView = getFrequencyViewFromDayOfWeek(binding, dayOfWeek)
                with(frequencyDayView) {
                    isEnabled = true
                    isSelected = true
                }
            }
        }
    }

    private fun populateSpeedSection(state: SpeedSectionState) {
        val binding = viewBinding ?: return

        // Enabled shows the power picker and fills it, and Disabled hides the whole speed row;
        // exhaustive makes the compiler reject a new state subtype until it is handled here.
        when (state) {
            is SpeedSectionState.Enabled -> {
                with(binding) {
                    llNewProgramSpeedSection.visibility = View.VISIBLE
                    // The initial settings are applied to the picker first, and the current power
                    // is then chosen by its value.
                    vpsvNewProgram.setValues(state.initialSettings)
                    vpsvNewProgram.binding.pickerView.selectElement(state.vacuumPower.value)
                }
            }

            SpeedSectionState.Disabled -> binding.llNewProgramSpeedSection.visibility = View.GONE

        }.exhaustive
    }

    private fun populateFloorSection(state: FloorSectionState) {
        val binding = viewBinding ?: return
        // WithMap always shows the map frame and loads state.currentMapId, with
        // isFloorPickerVisible controlling only the floor row; MapLess always hides the map frame.
        // For example, WithMap with the picker hidden gives a floor row of GONE and a map of
        // VISIBLE.
        when (state) {
            is FloorSectionState.WithMap -> when {
                state.isFloorPickerVisible -> {
                    binding.llNewProgramMapFloorSection.visibility = View.VISIBLE
                    binding.flMapMainViewFragContainer.visibility = View.VISIBLE
                    binding.tvNewProgramMapFloorSelectionValue.text = state.floorName
                    // mapViewContainer is lateinit and is assigned only by initPermanentMap, so
                    // that method must have run before a WithMap state is rendered.
                    PolygonMapViewContainer.loadMapById(mapViewContainer, state.currentMapId)
                }
                else -> {
                    binding.llNewProgramMapFloorSection.visibility = View.GONE
                    binding.flMapMainViewFragContainer.visibility = View.VISIBLE
                    binding.tvNewProgramMapFloorSelectionValue.text = state.floorName
                    PolygonMapViewContainer.loadMapById(mapViewContainer, state.currentMapId)
                }
            }
            is FloorSectionState.MapLess -> when {
                state.isFloorPickerVisible -> {
                    binding.llNewProgramMapFloorSection.visibility = View.VISIBLE
                    binding.flMapMainViewFragContainer.visibility = View.GONE
                }
                else -> {
                    binding.llNewProgramMapFloorSection.visibility = View.GONE
                    binding.flMapMainViewFragContainer.visibility = View.GONE
                }
            }
        }.exhaustive
    }

    private fun populateReminderSection(state: ReminderSectionState) {
        val binding = viewBinding ?: return

        // Enabled checks the switch, reveals the reminder block, and fills its time picker and
        // indicator text; Disabled unchecks the switch and hides the block.
        when (state) {
            is ReminderSectionState.Enabled -> {
                with(binding) {
                    // Changing isChecked from code fires the checked-change listener set in
                    // setupView whenever the value actually flips, which sends
                    // ScheduleReminderSwitched back with the value the state already holds.
                    switchNewProgramReminder.isChecked = true
                    // Show the reminder section and scroll down to it
                    if (llNewProgramReminderActive.visibility != View.VISIBLE) {
                        llNewProgramReminderActive.visibility = View.VISIBLE

                        // Posting defers the scroll until after the next layout pass, so the
                        // height of the newly visible block is counted when scrolling to the
                        // bottom.
                        binding.svNewProgram.post {
                            binding.svNewProgram.fullScroll(View.FOCUS_DOWN)
                        }
                    }
                    // The helpers pick the setter that exists on the running API level for the
                    // reminder picker.
                    setHourFromTimePicker(tpNewProgramReminderHour, state.reminderTimeHourOfDay)
                    setMinuteFromTimePicker(tpNewProgramReminderHour, state.reminderTimeMinute)
                    // reminderIndicatorMessage is a string resource id and is resolved here with
                    // getText.
                    tvNewProgramReminderIndicatorMessage.text = getText(state.reminderIndicatorMessage)
                }
            }

            ReminderSectionState.Disabled -> {
                // As in the Enabled branch, unchecking from code notifies the switch listener when
                // the value changes.
                binding.switchNewProgramReminder.isChecked = false
                // Hide the reminder section
                binding.llNewProgramReminderActive.visibility = View.GONE
            }
        }
    }

    /**
     * Shows an alert with a title, a message and the base button label, and hands
     * mainMessageDismiss to the dialog; handleEvent uses that callback to send DialogDismissed.
     * The dialog object returned is discarded.
     */
    private fun displayResultMessage(
        @StringRes mainMessageTitleResId: Int,
        @StringRes mainMessageResId: Int,
        mainMessageDismiss: () -> Unit
    ) {
        CustomSimpleDialog.showAlertDialog(
            activity,
            getString(mainMessageTitleResId),
            getString(mainMessageResId),
            getString(R.string.alert_base_button_title),
            false,
            mainMessageDismiss
        ).ignoreReturn()
    }

    /**
     * The when is exhaustive over DayOfWeek, so a new enum constant fails compilation here until
     * it is mapped to a button.
     */
    private fun getFrequencyViewFromDayOfWeek(binding: FragmentNewScheduleBinding, day: DayOfWeek): View {
        return when (day) {
            DayOfWeek.MONDAY -> binding.btnNewProgramFrequencyMonday
            DayOfWeek.TUESDAY -> binding.btnNewProgramFrequencyTuesday
            DayOfWeek.WEDNESDAY -> binding.btnNewProgramFrequencyWednesday
            DayOfWeek.THURSDAY -> binding.btnNewProgramFrequencyThursday
            DayOfWeek.FRIDAY -> binding.btnNewProgramFrequencyFriday
            DayOfWeek.SATURDAY -> binding.btnNewProgramFrequencySaturday
            DayOfWeek.SUNDAY -> binding.btnNewProgramFrequencySunday
        }
    }

    private fun clickOnFrequencyDay(view: View, day: DayOfWeek) {
        // The button toggles its own flag first and then reports the new flag, so tapping an
        // unselected Monday sets isSelected to true and sends SelectedDaysChanged(MONDAY, true).
        view.isSelected = !view.isSelected
        viewModel.onUserIntent(SelectedDaysChanged(day, view.isSelected))
    }

    /**
     * Uses hour on API 23 and above and the deprecated currentHour below it; minute handling below
     * follows the same split.
     */
    private fun setHourFromTimePicker(timePicker: TimePicker, hour: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.hour = hour
        } else {
            timePicker.currentHour = hour
        }
    }

    private fun setMinuteFromTimePicker(timePicker: TimePicker, minute: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.minute = minute
        } else {
            timePicker.currentMinute = minute
        }
    }

    /**
     * Finds the picker's inner NumberPicker spinners through the framework id names "hour",
     * "minute" and "amPm" in the android package, looked up with Resources.getSystem(). The amPm
     * spinner exists only in 12-hour mode, so setupView, which switches to 24-hour view first,
     * never reaches that branch.
     */
    private fun seTimepickerTextColor(timePicker: TimePicker, colorText: Int, colorDivider: Int) {
        val resources = Resources.getSystem()

        val numberPicker =
            timePicker.findViewById<NumberPicker>(resources.getIdentifier("hour", "id", "android"))
        setNumberPickerTextColor(numberPicker, colorText)
        setDividerColor(numberPicker, colorDivider)

        val numberPicker2 =
            timePicker.findViewById<NumberPicker>(resources.getIdentifier("minute", "id", "android"))
        setNumberPickerTextColor(numberPicker2, colorText)
        setDividerColor(numberPicker2, colorDivider)

        if (!timePicker.is24HourView) {
            val numberPicker3 =
                timePicker.findViewById<NumberPicker>(resources.getIdentifier("amPm", "id", "android"))
            setNumberPickerTextColor(numberPicker3, colorText)
            setDividerColor(numberPicker3, colorDivider)
        }
    }

    private fun setNumberPickerTextColor(numberPicker: NumberPicker, color: Int) {
        // NumberPicker gained a public setTextColor only in API 29. Below that, the wheel Paint is
        // reached through reflection on mSelectorWheelPaint and the EditText child that shows the
        // current value is recolored; reflection failures are logged and the default colors stay.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val count = numberPicker.childCount
            for (i in 0 until count) {
                val child = numberPicker.getChildAt(i)
                if (child is EditText) {
                    try {
                        val wheelpaintField = numberPicker.javaClass.getDeclaredField("mSelectorWheelPaint")
                        wheelpaintField.isAccessible = true
                        (wheelpaintField.get(numberPicker) as Paint).color = color
                        child.setTextColor(color)
                        numberPicker.invalidate()
                    } catch (e: NoSuchFieldException) {
                        Timber.w(e)
                    } catch (e: IllegalAccessException) {
                        Timber.w(e)
                    } catch (e: IllegalArgumentException) {
                        Timber.w(e)
                    }
                }
            }
        } else {
            numberPicker.setTextColor(color)
        }
    }

    private fun setDividerColor(picker: NumberPicker, color: Int) {
        // Scans NumberPicker's declared fields for mSelectionDivider and replaces it with a
        // ColorDrawable of the given color; when no field has that name, nothing changes. No API
        // level check is made here.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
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

    //
    // Inner methods
    //

    /**
     * Setup the view UI.
     *
     * Styles the time pickers, initializes the map and adds the view listeners
     *
     * @param binding the view binding for the fragment
     */
    private fun setupView(binding: FragmentNewScheduleBinding) {
        // context can be null only if the fragment is not attached to its host (Activity or parent fragment)
        val context = context ?: return
        // The 24-hour view is set before coloring so that seTimepickerTextColor skips the amPm
        // lookup.
        binding.tpNewProgramCleanHour.apply {
            setIs24HourView(true)
            seTimepickerTextColor(
                this,
                CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_main),
                CharteUtils.resolveThemeAttrData(context, R.attr.gs_accent_color_main)
            )
        }

        initPermanentMap(binding)

        binding.tpNewProgramReminderHour.apply {
            setIs24HourView(true)
            seTimepickerTextColor(
                this,
                CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_main),
                CharteUtils.resolveThemeAttrData(context, R.attr.gs_accent_color_main)
            )
        }

        with(binding) {
            // Time changes from the user, and any that the picker reports after render sets it,
            // are sent to the view model with the hour from 0 to 23 and the minute.
            tpNewProgramCleanHour.setOnTimeChangedListener { _, hourOfDay, minute ->
                viewModel.onUserIntent(ScheduleTimeChanged(hourOfDay, minute))
            }

            // Each weekday button passes itself and its day to clickOnFrequencyDay, which flips
            // the button and reports the new state.
            btnNewProgramFrequencyMonday.setOnClickListener { clickOnFrequencyDay(it, DayOfWeek.MONDAY) }
            btnNewProgramFrequencyTuesday.setOnClickListener { clickOnFrequencyDay(it, DayOfWeek.TUESDAY) }
            btnNewProgramFrequencyWednesday.setOnClickListener { clickOnFrequencyDay(it, DayOfWeek.WEDNESDAY) }
            btnNewProgramFrequencyThursday.setOnClickListener { clickOnFrequencyDay(it, DayOfWeek.THURSDAY) }
            btnNewProgramFrequencyFriday.setOnClickListener { clickOnFrequencyDay(it, DayOfWeek.FRIDAY) }
            btnNewProgramFrequencySaturday.setOnClickListener { clickOnFrequencyDay(it, DayOfWeek.SATURDAY) }
            btnNewProgramFrequencySunday.setOnClickListener { clickOnFrequencyDay(it, DayOfWeek.SUNDAY) }

            // distinctUntilChanged drops repeated power values so the view model only sees real
            // changes; the subscription is cleared in onDestroyView.
            compositeDisposable += vpsvNewProgram.getCurrentValueFlow().safeAsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribeBy {
                    viewModel.onUserIntent(VacuumPowerChanged(it))
                }

            // Opens the floor picker through the launcher registered at construction; its result
            // comes back in handleMultiFloorPickerResult, and nothing happens while the fragment
            // has no activity.
            llNewProgramMapFloorSection.setOnClickListener {
                activity?.let { activity ->
                    MultiFloorPickerActivity.startActivityForResult(activity, multiFloorPickerLauncher)
                }
            }

            // Fires on user taps as well as when render changes isChecked from code.
            switchNewProgramReminder.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onUserIntent(ScheduleReminderSwitched(isChecked))
            }

            tpNewProgramReminderHour.setOnTimeChangedListener { _, hourOfDay, minute ->
                viewModel.onUserIntent(ReminderTimeChanged(hourOfDay, minute))
            }

            // Whether this button can be pressed is set by render from enableValidateButton.
            btnNewScheduleValidate.setOnClickListener {
                viewModel.onUserIntent(ValidateButtonClicked)
            }
        }
    }

    /**
     * Init the [PolygonMapViewContainer]
     */
    private fun initPermanentMap(binding: FragmentNewScheduleBinding) {
        // context can be null only if the fragment is not attached to its host (Activity or parent fragment)
        val context = context ?: return

        // Clearing the frame first leaves only the new container in it when the view is built
        // again.
        binding.flMapMainViewFragContainer.removeAllViews()

        // Assigns the lateinit container used by populateFloorSection; this step is skipped when
        // setupView has returned early for lack of a context.
        mapViewContainer =
            PolygonMapViewContainer(context).apply {
                PolygonMapViewContainer.configureMap(this)
                addDrawingInterface(NoMopZoneMapComponent(context))
                addDrawingInterface(NoGoZoneMapComponent(context))
                addDrawingInterface(ZoneInteractiveMapComponent(context, ZoneType.CLEANING))
                setRoomRenderingFactory(PolygonMapRoomComponentRenderingFactory(context, true))
                // Only rooms in the CLEAN or CLEANING_ZONE state can be selected on this map.
                setSelectableRoomStates(listOf(RoomState.CLEAN, RoomState.CLEANING_ZONE))
                setTitleMapView(R.string.schedule_edit_map_areas_description)
                // Room taps come back through onRoomSelectionChanged and onRoomDeselected, which forward
                // the room id to the view model.
                addRoomSelectionListener(this@NewScheduleFragment)
                setRoomRenderingFactory(PolygonMapRoomComponentRenderingFactory(context, true))
            }

        binding.flMapMainViewFragContainer.addView(mapViewContainer)
    }

    private fun ActivityResult.handleMultiFloorPickerResult() {
        // Only RESULT_OK with a non-null data intent is forwarded; cancelled results and empty
        // data are ignored. A missing map id extra reaches the view model as -1.
        when (resultCode) {
            RESULT_OK ->
                data?.run {
                    viewModel.onUserIntent(
                        ChangeFloorPickerResult(
                            getLongExtra("multi_floor_map_id_extra", -1)
                        )
                    )
                }
        }
    }
}
