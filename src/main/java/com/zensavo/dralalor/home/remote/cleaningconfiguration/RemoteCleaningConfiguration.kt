/*
 * Shows a bottom sheet where the user sets up a remote cleaning run and hands the chosen settings
 * back to the caller. The caller's parameters seed a Koin view model when it is created, and are
 * pushed to it again through updateInputParameters. The view model's state then decides which
 * blocks of RemoteBottomSheet appear and what they show. User edits go to the view model as
 * intents, so the sheet reflects a change only once the state flow emits it. On confirm, the
 * current state is turned back into a RemoteCleaningConfigurationParameters for the caller, and a
 * companion composable swaps in a fixed sample sheet when isInspectionMode() is true.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationCustomizedCleaningAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationDeepModeAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationMopHumidificationAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.CustomizedCleaningAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.DeepModeAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.MopHumidificationAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.VacuumPowerAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.WorkModeAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationUserIntent
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationVacuumPowerAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationWorkModeAvailability
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheet
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetCleaningMethodButtonsAvailability
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetCustomizedCleaningAvailability
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetDeepModeAvailability
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetMopHumidificationAvailability
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetRobotActionButtonsAvailability
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetVacuumPowerAvailability
import com.zensavo.dralalor.home.remote.composable.RemoteBottomSheetWorkModeAvailability
import com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.isInspectionMode
import org.koin.core.parameter.parametersOf

/**
 * Each of the five setting blocks is mapped from a view model availability to the matching sheet
 * availability. Unavailable hides the block, while Available carries its enabled flag and its
 * checked value or current choice, plus the list of choices for vacuum power and mop
 * humidification. Robot action and cleaning method buttons are always Unavailable and the
 * back-to-base button is never shown, so their handlers do nothing. Dismissing only calls
 * onDismiss and returns no parameters.
 */
@Composable
fun RemoteCleaningConfiguration(
  parameters: RemoteCleaningConfigurationParameters,
  onDismiss: () -> Unit,
  onChangeCleaningConfiguration: (RemoteCleaningConfigurationParameters) -> Unit,
  viewModel: RemoteCleaningConfigurationViewModel =
    koinViewModelWithLifecycle<RemoteCleaningConfigurationViewModel>(
      parameters = { parametersOf(parameters) }
    ),
) {
  // Read through a delegate, so the confirm lambda reads the state when it runs rather than a copy
  // taken while building the sheet. On confirm, ConfirmButtonClicked is sent first and
  // onChangeCleaningConfiguration is called after it. For example, vacuum power may be Available
  // with currentVacuumPower NORMAL, four vacuumPowers and isEnabled false. Confirm then sends
  // VacuumPowerAvailability.Available(NORMAL): the choice list and the enabled flag are dropped,
  // and for every block only the checked flag or current value is returned.
  val state by viewModel.stateFlow.collectAsState()

  // Keyed on parameters, so it runs after the first composition even though the view model factory
  // already received the same value. It is relaunched only when a parameters value unequal to the
  // previous key arrives.
  LaunchedEffect(parameters) {
    viewModel.updateInputParameters(parameters)
  }

  // Remembered without keys so that the function references below keep the same receiver.
  val actions = remember {
    // An anonymous object, so its functions can be passed as bound references such as
    // actions::onToggleDeepMode. Each handler either wraps its argument in a user intent for the
    // view model or returns Unit for a control this screen does not act on.
    object {
      /**
       * Sends TutorialButtonClicked; the button itself is shown only while
       * state.isTutorialAvailable is true.
       */
      fun onClickTutorial() =
        viewModel.onUserIntent(RemoteCleaningConfigurationUserIntent.TutorialButtonClicked)

      // Robot actions are ignored on this screen
      fun onClickCleaningControlButton(remoteRobotAction: RemoteRobotActions) =
        Unit

      // Cleaning method buttons are ignored on this screen
      fun onClickCleaningMethodButton(localCleaningMethod: LocalCleaningMethod) =
        Unit

      /**
       * The sheet's room-properties toggle drives the customized cleaning setting. The new checked
       * value goes to the view model as CustomizedCleaningToggled, and the switch shows it once
       * state carries it back as isChecked.
       */
      fun onToggleUseRoomProperties(isChecked: Boolean) =
        viewModel.onUserIntent(
          RemoteCleaningConfigurationUserIntent.CustomizedCleaningToggled(isChecked)
        )

      /**
       * Forwards only the checked value. Whether the deep mode block can be used comes from the
       * state's isEnabled, which is shown through isBlockEnabled.
       */
      fun onToggleDeepMode(isChecked: Boolean) =
        viewModel.onUserIntent(RemoteCleaningConfigurationUserIntent.DeepModeToggled(isChecked))

      // Only the mop state is forwarded; the vacuum cleaner state is ignored
      fun onToggleUseMopMode(isUseMopChecked: Boolean, isUseVacuumCleanerChecked: Boolean) =
        viewModel.onUserIntent(RemoteCleaningConfigurationUserIntent.UseMopToggled(isUseMopChecked))

      // Clean-then-mop mode is ignored on this screen
      fun onToggleCleanThenMopMode(isCleanThenMopChecked: Boolean, isMopChecked: Boolean) =
        Unit

      /**
       * Takes a LocalVacuumPower. The sheet callback converts the sheet's value to it by enum
       * constant name, and valueOf throws IllegalArgumentException when no LocalVacuumPower
       * constant has that name.
       */
      fun onPickVacuumPower(pickedVacuumPower: LocalVacuumPower) =
        viewModel.onUserIntent(
          RemoteCleaningConfigurationUserIntent.VacuumPowerPicked(pickedVacuumPower)
        )

      /**
       * Uses the same name-based conversion as vacuum power, here into
       * LocalMopHumidificationLevel, before the value is sent as MopHumidificationPicked. A name
       * with no matching constant throws from valueOf.
       */
      fun onPickMopHumidification(pickedMopHumidificationLevel: LocalMopHumidificationLevel) =
        viewModel.onUserIntent(
          RemoteCleaningConfigurationUserIntent.MopHumidificationPicked(pickedMopHumidificationLevel)
        )

      // Back to base is ignored on this screen
      fun onClickBackToBase() =
        Unit
    }
  }

  // On confirm, every setting is sent back as the parameters' availability: Unavailable stays
  // Unavailable, an available block sends the value it shows.
  RemoteBottomSheet(
    expanded = true,
    headerTitle = stringResource(R.string.remote_configure_header_title),
    showTutorialButton = state.isTutorialAvailable,
    showConfirmButton = true,
    showBackToBaseButton = false,
    backToBaseButtonText = "",
    robotActionButtonsAvailability = RemoteBottomSheetRobotActionButtonsAvailability.Unavailable,
    cleaningMethodButtonsAvailability = RemoteBottomSheetCleaningMethodButtonsAvailability.Unavailable,
    customizedCleaningAvailability = when (val previous = state.customizedCleaningAvailability) {
      is RemoteCleaningConfigurationCustomizedCleaningAvailability.Available ->
        RemoteBottomSheetCustomizedCleaningAvailability.Available(
          isEnabled = previous.isChecked
        )
      is RemoteCleaningConfigurationCustomizedCleaningAvailability.Unavailable ->
        RemoteBottomSheetCustomizedCleaningAvailability.Unavailable
    },
    deepModeAvailability = when (val previous = state.deepModeAvailability) {
      is RemoteCleaningConfigurationDeepModeAvailability.Available ->
        RemoteBottomSheetDeepModeAvailability.Available(
          isBlockEnabled = previous.isEnabled,
          isSwitchChecked = previous.isChecked
        )
      is RemoteCleaningConfigurationDeepModeAvailability.Unavailable ->
        RemoteBottomSheetDeepModeAvailability.Unavailable
    },
    // Only "use mop" is offered here: clean-then-mop stays off.
    workModeAvailability = when (val previous = state.workModeAvailability) {
      is RemoteCleaningConfigurationWorkModeAvailability.Available ->
        RemoteBottomSheetWorkModeAvailability.Available(
          isUseMopBlockEnabled = previous.isEnabled,
          isUseMopChecked = previous.useMop,
          isCleanThenMopBlockEnabled = false,
          isCleanThenMopChecked = false
        )
      is RemoteCleaningConfigurationWorkModeAvailability.Unavailable ->
        RemoteBottomSheetWorkModeAvailability.Unavailable
    },
    vacuumPowerAvailability = when (val previous = state.vacuumPowerAvailability) {
      is RemoteCleaningConfigurationVacuumPowerAvailability.Available ->
        RemoteBottomSheetVacuumPowerAvailability.Available(
          selectedVacuumPower = previous.currentVacuumPower,
          vacuumPowers = previous.vacuumPowers,
          isEnabled = previous.isEnabled
        )
      is RemoteCleaningConfigurationVacuumPowerAvailability.Unavailable ->
        RemoteBottomSheetVacuumPowerAvailability.Unavailable
    },
    mopHumidificationAvailability = when (val previous = state.mopHumidificationAvailability) {
      is RemoteCleaningConfigurationMopHumidificationAvailability.Available ->
        RemoteBottomSheetMopHumidificationAvailability.Available(
          selectedMopHumidificationLevel = previous.currentMopHumidification,
          mopHumidificationLevels = previous.mopHumidificationLevels,
          isEnabled = previous.isEnabled
        )

      is RemoteCleaningConfigurationMopHumidificationAvailability.Unavailable ->
        RemoteBottomSheetMopHumidificationAvailability.Unavailable
    },
    onDismiss = onDismiss,
    onClickTutorial = actions::onClickTutorial,
    onClickCleaningControlButton = {},
    onClickCleaningMethodButton = {},
    onToggleUseRoomProperties = actions::onToggleUseRoomProperties,
    onToggleDeepMode = actions::onToggleDeepMode,
    onToggleUseMopMode = actions::onToggleUseMopMode,
    onToggleCleanThenMopMode = actions::onToggleCleanThenMopMode,
    onPickVacuumPower = { actions.onPickVacuumPower(LocalVacuumPower.valueOf(it.name)) },
    onPickMopHumidification = { actions.onPickMopHumidification(LocalMopHumidificationLevel.valueOf(it.name)) },
    onClickConfirm = {
      viewModel.onUserIntent(RemoteCleaningConfigurationUserIntent.ConfirmButtonClicked)
      onChangeCleaningConfiguration(
        RemoteCleaningConfigurationParameters(
          customizedCleaningAvailability = when (
            val previous = state.customizedCleaningAvailability
          ) {
            is RemoteCleaningConfigurationCustomizedCleaningAvailability.Unavailable ->
              CustomizedCleaningAvailability.Unavailable

            is RemoteCleaningConfigurationCustomizedCleaningAvailability.Available ->
              CustomizedCleaningAvailability.Available(previous.isChecked)
          },
          deepModeAvailability = when (val previous = state.deepModeAvailability) {
            is RemoteCleaningConfigurationDeepModeAvailability.Unavailable -> DeepModeAvailability.Unavailable

            is RemoteCleaningConfigurationDeepModeAvailability.Available ->
              DeepModeAvailability.Available(previous.isChecked)
          },
          workModeAvailability = when (val previous = state.workModeAvailability) {
            is RemoteCleaningConfigurationWorkModeAvailability.Unavailable -> WorkModeAvailability.Unavailable

            is RemoteCleaningConfigurationWorkModeAvailability.Available ->
              WorkModeAvailability.Available(previous.useMop)
          },
          vacuumPowerAvailability = when (val previous = state.vacuumPowerAvailability) {
            is RemoteCleaningConfigurationVacuumPowerAvailability.Unavailable -> VacuumPowerAvailability.Unavailable

            is RemoteCleaningConfigurationVacuumPowerAvailability
            .Available -> VacuumPowerAvailability.Available(previous.currentVacuumPower)
          },
          mopHumidificationAvailability = when (
            val previous = state.mopHumidificationAvailability
          ) {
            is RemoteCleaningConfigurationMopHumidificationAvailability
            .Unavailable -> MopHumidificationAvailability.Unavailable

            is RemoteCleaningConfigurationMopHumidificationAvailability
            .Available -> MopHumidificationAvailability.Available(previous.currentMopHumidification)
          },
        )
      )
    },
    onClickBackToBase = actions::onClickBackToBase
  )
}

/**
 * Chooses between a static sample sheet and the live screen according to isInspectionMode(). The
 * live path, with its Koin view model, is used only when that returns false. The dismiss and
 * confirm callbacks and inputParameters are used only on the live path.
 */
@Composable
fun RemoteCleaningConfigurationPreview(
  onDismiss: () -> Unit,
  onChangeCleaningConfiguration: (RemoteCleaningConfigurationParameters) -> Unit,
  inputParameters: RemoteCleaningConfigurationParameters,
  modifier: Modifier = Modifier,
) {
  // The when covers both Boolean values, so exactly one of the two sheets is composed on each
  // pass.
  when (isInspectionMode()) {
    // A fixed sample in which every setting block is Available and enabled, deep mode and use mop
    // are checked, NORMAL is picked from four vacuum powers and LOW from four humidity levels.
    // Unlike the live screen, the clean-then-mop block is enabled here. All callbacks are empty,
    // so tapping anything changes nothing, and the header and button texts are literals rather
    // than string resources.
    true ->
      RemoteBottomSheet(
        expanded = true,
        headerTitle = "Configurez votre nettoyage",
        showTutorialButton = true,
        showConfirmButton = true,
        showBackToBaseButton = false,
        backToBaseButtonText = "Retour base",
        robotActionButtonsAvailability = RemoteBottomSheetRobotActionButtonsAvailability.Unavailable,
        cleaningMethodButtonsAvailability = RemoteBottomSheetCleaningMethodButtonsAvailability.Unavailable,
        customizedCleaningAvailability = RemoteBottomSheetCustomizedCleaningAvailability.Available(
          isEnabled = true
        ),
        deepModeAvailability = RemoteBottomSheetDeepModeAvailability.Available(
          isBlockEnabled = true,
          isSwitchChecked = true,
        ),
        workModeAvailability = RemoteBottomSheetWorkModeAvailability.Available(
          isUseMopBlockEnabled = true,
          isUseMopChecked = true,
          isCleanThenMopBlockEnabled = true,
          isCleanThenMopChecked = false
        ),
        vacuumPowerAvailability = RemoteBottomSheetVacuumPowerAvailability.Available(
          selectedVacuumPower = LocalVacuumPower.NORMAL,
          vacuumPowers = listOf(
            LocalVacuumPower.ECO,
            LocalVacuumPower.QUIET,
            LocalVacuumPower.NORMAL,
            LocalVacuumPower.BOOST,
          ),
          isEnabled = true,
        ),
        mopHumidificationAvailability = RemoteBottomSheetMopHumidificationAvailability.Available(
          selectedMopHumidificationLevel = LocalMopHumidificationLevel.LOW,
          mopHumidificationLevels = listOf(
            LocalMopHumidificationLevel.DRY,
            LocalMopHumidificationLevel.LOW,
            LocalMopHumidificationLevel.MEDIUM,
            LocalMopHumidificationLevel.HIGH,
          ),
          isEnabled = true,
        ),
        onDismiss = {},
        onClickTutorial = {},
        onClickCleaningControlButton = {},
        onClickCleaningMethodButton = {},
        onToggleUseRoomProperties = {},
        onToggleDeepMode = {},
        onToggleUseMopMode = { _, _ -> },
        onToggleCleanThenMopMode = { _, _ -> },
        onPickVacuumPower = {},
        onPickMopHumidification = {},
        onClickConfirm = {},
        onClickBackToBase = {},
      )

    // Live path: inputParameters become the parameters of the real screen, which obtains its view
    // model through its default Koin argument, and the caller's callbacks are forwarded unchanged.
    false ->
      RemoteCleaningConfiguration(
        parameters = inputParameters,
        onDismiss = onDismiss,
        onChangeCleaningConfiguration = onChangeCleaningConfiguration,
      )
  }
}
