/*
 * Runs a personal-information form screen as an MVI loop. Lifecycle events and user intents become
 * actions, and each action becomes an Observable of action results. Each result either publishes a
 * partial state, which reduce folds into the screen state, or publishes a one-off event such as
 * navigation or the save-error dialog. UserApi checks authentication and reads and saves the
 * profile, while FetchLinkUrlUseCase supplies two configured links.
 * RcuPersonalInformationFormManager is shared state: every field edit is stored and validated in
 * it, and the save reads the profile back from it, so edits must pass through it before a save.
 */
package com.zensavo.moduser.ui.information

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount.SfdcGender
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import com.zensavo.moduser.ui.information.RcuPersonalInformationAnalyticsDictionary.CustomEvent
import com.zensavo.moduser.ui.information.RcuPersonalInformationAnalyticsDictionary.PageLoad
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonInfoState.BirthdateFieldState
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonInfoState.FieldState
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationEvent
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.BackClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.BirthdateValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.ContinueClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.ErrorScreenDisplayed
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.FirstnameValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.GenderValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.HouseholdNumberValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.LastnameValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.LoadingErrorRetryClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.ManageDataClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.SaveDataClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.SaveErrorPopupDismissed
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.SaveErrorPopupDisplayed
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.SaveErrorPopupRetryClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.ShowMoreClicked
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonalInformationUserIntent.UsernameValueChanged
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.AccountInformationShown
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.ErrorSaveDialogShown
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.ErrorScreenShown
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.LeftScreen
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.LinkUrlFetched
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.LoadingScreenShown
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.OpenLinkUrl
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.UpdateBirthdateFieldState
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.UpdateFirstNameFieldState
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.UpdateGenderFieldState
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.UpdateHouseholdNumberFieldState
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.UpdateLastNameFieldState
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationActionResult.UpdateUserNameFieldState
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationPartialState.BirthdateUpdated
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationPartialState.ErrorScreen
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationPartialState.FirstnameUpdated
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationPartialState.GenderUpdated
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationPartialState.HouseholdNumberUpdated
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationPartialState.LastnameUpdated
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationPartialState.LoadingScreen
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationPartialState.ProfileDetails
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationPartialState.UrlsAndApiKey
import com.zensavo.moduser.ui.information.RcuPersonalInformationViewModel.RcuPersonalInformationPartialState.UsernameUpdated
import com.zensavo.moduser.ui.information.form.RcuPersonalInformationFormError
import com.zensavo.moduser.ui.information.form.RcuPersonalInformationFormManager
import com.zensavo.moduser.ui.information.model.RcuPersonalInformationGender
import com.zensavo.moduser.ui.information.usecase.FetchLinkUrlUseCase
import com.zensavo.moduser.ui.information.usecase.LinkUrl
import io.reactivex.Observable
import timber.log.Timber
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit

/**
 * The isEditable flag is only copied into isPremium of the initial state. formManager is public
 * and eventCollector internal, so code outside this class can reach the same form data and the
 * same collector.
 */
class RcuPersonalInformationViewModel(private val isEditable: Boolean,
                                      private val userApi: UserApi,
                                      private val fetchLinkUrl: FetchLinkUrlUseCase,
                                      val formManager: RcuPersonalInformationFormManager,
                                      internal val eventCollector: GSEventCollector) :
    AbsMviViewModel<RcuPersonalInformationUserIntent,
        RcuPersonalInformationViewModel.RcuPersonalInformationAction,
        RcuPersonalInformationViewModel.RcuPersonalInformationActionResult,
        RcuPersonalInformationViewModel.RcuPersonalInformationPartialState,
        RcuPersonalInformationContract.RcuPersonInfoState,
        RcuPersonalInformationEvent>(false) {

  // Tells whether a new household number input may replace the previous one
  private val householdNumberChecker: (String) -> Boolean = { value -> value.all { it.isDigit() } }

  /**
   * Maps one action to its results. Loading and saving actions turn failures into error results
   * instead of error signals, so a failed call shows the error screen or the save-error dialog
   * rather than ending the stream. The analytics actions return an empty Observable, so they cause
   * no state change.
   */
  override fun actionToActionResult(action: RcuPersonalInformationAction): Observable<RcuPersonalInformationActionResult> {
    return when (action) {
      is RcuPersonalInformationAction.CheckUserAuthenticated ->
        userApi
            .observeUserAuthenticated()
            .firstOrError()
            .flatMapObservable { authenticated ->
              if (authenticated) {
                // Only the first authentication value is read, so a later change of that value
                // does not rerun this branch. If the stream completes with no value, firstOrError
                // signals an error, which the onErrorReturn below also turns into the error
                // screen. When signed in, the profile becomes AccountInformationShown, which
                // onActionResult hands to the form manager and to the reducer.
                userApi.accountProfile.map { AccountInformationShown(it) as RcuPersonalInformationActionResult }.toObservable()
              } else {
                // When signed out, an exception is emitted as a result, not thrown, so it goes
                // straight to ErrorScreen and sets isError in the state.
                Observable.just<RcuPersonalInformationActionResult>(ErrorScreenShown(Exception("Missing authentication after creation")))
              }
            }
            // A profile that can't be read ends on the error screen, as the first commit's result type told it
            .onErrorReturn { throwable -> ErrorScreenShown(throwable) }
      // Any failure, including the 10-second timeout, ends on the error screen instead of ending
      // the stream.
      RcuPersonalInformationAction.LoadProfileInformation -> userApi
          .accountProfile
          .map { profileFormData -> AccountInformationShown(profileFormData) as RcuPersonalInformationActionResult }
          .timeout(10, TimeUnit.SECONDS)
          .onErrorReturn { throwable -> ErrorScreenShown(throwable) }
          .toObservable()
      // Records the page load as a side effect of mapping the action. The empty Observable means
      // onActionResult is never called for this action.
      RcuPersonalInformationAction.LoadScreenEvent -> {
        eventCollector.trackPageLoad(PageLoad)

        Observable.empty()
      }
      // Asks for two links by key. The account link, with its url and its api key, is required,
      // while the second link is optional.
      RcuPersonalInformationAction.LoadRcuUrl ->
        fetchLinkUrl
            .fetchLinkUrls("UCR_ACCOUNT", "UCR_FAQ")
            .map { links ->
              @Suppress("UNCHECKED_CAST")
              val linkUrlMap = links as Map<String, LinkUrl>
              // The exceptions thrown inside this map are caught by the onErrorReturn below. A
              // missing account link, url or key therefore ends as ErrorScreenShown, and the whole
              // screen is marked as failed even if the profile has already loaded.
              val accountLinkUrl = linkUrlMap["UCR_ACCOUNT"] ?: throw IllegalArgumentException("Missing mandatory UCR_ACCOUNT link url from configuration")

              // A missing second link or url becomes an empty string. The reducer still stores it,
              // because only an empty account url makes it keep the old env state.
              LinkUrlFetched(
                  accountUrl = accountLinkUrl.url ?: throw IllegalArgumentException("Missing url for UCR_ACCOUNT link from configuration"),
                  faqUrl = linkUrlMap["UCR_FAQ"]?.url ?: "",
                  apiKey = accountLinkUrl.apiKey ?: throw IllegalArgumentException("Missing api key for UCR_ACCOUNT link from configuration")
              ) as RcuPersonalInformationActionResult
            }
            .onErrorReturn { throwable -> ErrorScreenShown(throwable) }
      // Saves the profile built from the form manager's current values, not from the state shown
      // on screen. Success yields LeftScreen(true), which reaches the screen as a
      // GoToPreviousScreen event with ignoreModification set to true. Any failure yields
      // ErrorSaveDialogShown.
      RcuPersonalInformationAction.SaveProfileInformation -> {
        // The same profileFormData object is sent, then stored back on success, then tracked.
        val profileFormData = formManager.toProfileFormData()

        userApi
            .saveProfile(profileFormData)
            .doOnComplete {
              // Only after the save completes does the saved data become the form manager's
              // profile.
              formManager.setProfile(profileFormData)
              // The saved values are tracked, as the first commit's save step did (app/lambdas/ActionDispatcher 26)
              val saved = with(profileFormData) {
                // Nullable text fields become empty strings, and the household count is passed as
                // its toString() text.
                CustomEvent.SaveProfile(nickname.orEmpty(), lastName.orEmpty(), firstName.orEmpty(), birthdate.orEmpty(), gender.orEmpty(), householdMembers.toString())
              }
              // Builds the collector event like SendAnalyticsEvent does, copying the custom
              // event's params into its parameters, but with a different destination key.
              eventCollector.track(saved.toGsEvent("FENLAVEL_SEBANALYTICS").apply { parameters.putAll(saved.params) })
            }
            .toSingleDefault<RcuPersonalInformationActionResult>(LeftScreen(true))
            .onErrorReturnItem(ErrorSaveDialogShown)
            .toObservable()
      }
      // Only raises the loading flag and does no loading itself. Every list below that uses it
      // pairs it with a load or a save.
      RcuPersonalInformationAction.ShowLoadingScreen -> Observable.just(LoadingScreenShown)
      is RcuPersonalInformationAction.GoToPreviousScreen -> Observable.just(LeftScreen(action.ignoreModification))
      is RcuPersonalInformationAction.GoToWebPage -> Observable.just(OpenLinkUrl(action.url, action.apiKey))
      is RcuPersonalInformationAction.ValidateBirthdateValue -> {
        // Each field action stores the value in the form manager first and gets back a nullable
        // form error, where null means valid. The new value is shown even when invalid, with its
        // error beside it.
        val error = formManager.setBirthdate(action.newValue)

        Observable.just(UpdateBirthdateFieldState(action.newValue, error))
      }
      is RcuPersonalInformationAction.ValidateChangeFirstnameValue -> {
        val error = formManager.setFirstName(action.newValue)

        Observable.just(UpdateFirstNameFieldState(action.newValue, error))
      }
      is RcuPersonalInformationAction.ValidateChangeGenderValue -> {
        // Gender has no validation result, so its state update carries no error.
        formManager.setGender(action.newValue)

        Observable.just(UpdateGenderFieldState(action.newValue))
      }
      is RcuPersonalInformationAction.ValidateChangeHouseholdNumberValue -> {
        // Rejects any input holding a non-digit by falling back to the previous text. For example,
        // old "2" with new "2a" keeps "2", while new "25" is taken. An empty string passes,
        // because all() is true when there are no characters, so clearing the field reaches the
        // form manager.
        val updatedHouseholdNumber = if (householdNumberChecker(action.newValue)) {
          action.newValue
        } else {
          action.oldValue
        }

        // The text chosen above, not necessarily the typed one, is what the form manager stores
        // and validates and what the screen shows.
        val error = formManager.setGuestCount(updatedHouseholdNumber)

        Observable.just(UpdateHouseholdNumberFieldState(updatedHouseholdNumber, error))
      }
      is RcuPersonalInformationAction.ValidateChangeLastnameValue -> {
        val error = formManager.setLastName(action.newValue)

        Observable.just(UpdateLastNameFieldState(action.newValue, error))
      }
      is RcuPersonalInformationAction.ValidateChangeUsernameValue -> {
        val error = formManager.setNickname(action.newValue)

        Observable.just(UpdateUserNameFieldState(action.newValue, error))
      }
      is RcuPersonalInformationAction.SendAnalyticsEvent -> {
        // Builds a collector event for a fixed destination key and copies the custom event's
        // params into it. Nothing is emitted, so analytics never changes the state.
        val gsEvent = action.event
            .toGsEvent("SPECIFIC_EVENT_DESTINATION_SEBANA")

        gsEvent
            .parameters
            .putAll(action.event.params)

        eventCollector.track(gsEvent)

        Observable.empty()
      }
    }
  }

  /**
   * Starts with an empty profile, no env data and isLoading true. The screen therefore shows
   * loading until a ProfileDetails or ErrorScreen partial state clears the flag.
   */
  override fun initialState(): RcuPersonalInformationContract.RcuPersonInfoState {
    return RcuPersonalInformationContract.RcuPersonInfoState(
        profileState = RcuPersonalInformationContract.RcuPersonInfoState.ProfileState(),
        envState = RcuPersonalInformationContract.RcuPersonInfoState.EnvState.Empty,
        isPremium = isEditable,
        isLoading = true,
        isError = false
    )
  }

  /**
   * Routes each result either to a partial state for reduce or to a one-off event. LeftScreen,
   * OpenLinkUrl and the dialog part of ErrorSaveDialogShown are events, so none of them is kept in
   * the state.
   */
  override fun onActionResult(actionResult: RcuPersonalInformationActionResult) {
    when (actionResult) {
      // The form edits the profile shown, so a save keeps the fields left untouched as stored
      is AccountInformationShown -> {
        // Each reload, such as the one on every Resume, also rebuilds every field state from the
        // loaded profile in reduce. Edits shown on screen are then replaced by the loaded values.
        formManager.setProfile(actionResult.profile)
        publishPartialState(ProfileDetails(actionResult.profile))
      }
      is ErrorScreenShown -> publishPartialState(ErrorScreen)
      is LeftScreen -> publishEvent(RcuPersonalInformationEvent.GoToPreviousScreen(actionResult.ignoreModification))
      is ErrorSaveDialogShown -> {
        // Rebuilding ProfileDetails from the form clears the isLoading flag set by the save's
        // ShowLoadingScreen. It also redraws the fields from the values that failed to save, each
        // with a fresh FieldState.
        publishPartialState(ProfileDetails(formManager.toProfileFormData()))
        // The dialog is published after the state, so the fields are already restored when it
        // appears.
        publishEvent(RcuPersonalInformationEvent.ShowSaveErrorDialog)
      }
      is LoadingScreenShown -> publishPartialState(LoadingScreen)
      is LinkUrlFetched -> publishPartialState(UrlsAndApiKey(actionResult.accountUrl, actionResult.faqUrl, actionResult.apiKey))
      is OpenLinkUrl -> publishEvent(RcuPersonalInformationEvent.GoToUrl(actionResult.url, actionResult.apiKey))
      is UpdateBirthdateFieldState -> publishPartialState(BirthdateUpdated(actionResult.newValue, actionResult.error.toErrorState()))
      is UpdateFirstNameFieldState -> publishPartialState(FirstnameUpdated(actionResult.newValue, actionResult.error.toErrorState()))
      is UpdateGenderFieldState -> publishPartialState(GenderUpdated(actionResult.newValue))
      is UpdateHouseholdNumberFieldState -> publishPartialState(HouseholdNumberUpdated(actionResult.newValue, actionResult.error.toErrorState()))
      is UpdateLastNameFieldState -> publishPartialState(LastnameUpdated(actionResult.newValue, actionResult.error.toErrorState()))
      is UpdateUserNameFieldState -> publishPartialState(UsernameUpdated(actionResult.newValue, actionResult.error.toErrorState()))
    }
  }

  /**
   * Create checks authentication and loads the profile. Every Resume shows loading and reloads the
   * profile, the links and the page-load analytics, so returning to the screen refreshes it. Other
   * lifecycle events add no actions.
   */
  override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<RcuPersonalInformationAction> {
    return when (lifecycleEvent) {
      MviLifecycleEvent.Create -> listOf(RcuPersonalInformationAction.CheckUserAuthenticated)
      MviLifecycleEvent.Resume -> listOf(
          RcuPersonalInformationAction.ShowLoadingScreen,
          RcuPersonalInformationAction.LoadProfileInformation,
          RcuPersonalInformationAction.LoadRcuUrl,
          RcuPersonalInformationAction.LoadScreenEvent
      )
      else -> listOf()
    }
  }

  /**
   * Folds one partial state into a new copy of the state. Every branch uses copy or a new object,
   * so the current state is never changed in place.
   */
  override fun reduce(currentState: RcuPersonalInformationContract.RcuPersonInfoState,
                      partialState: RcuPersonalInformationPartialState): RcuPersonalInformationContract.RcuPersonInfoState {
    return when (partialState) {
      is ProfileDetails -> {
        val profile = partialState.profile

        // These field states are built from text only, so each gets FieldState's default error
        // state and any earlier error text is dropped.
        val usernameFieldState = FieldState(text = profile.nickname)
        val lastnameFieldState = FieldState(text = profile.lastName)
        val firstnameFieldState = FieldState(text = profile.firstName)
        // The gender api value is mapped to an SfdcGender, then to the first
        // RcuPersonalInformationGender holding it. A null value and a value with no match both
        // become NOT_SPECIFIED.
        val gender = profile.gender?.let { genderApiName ->
          val sfdcGender = SfdcGender.fromValue(genderApiName)

          RcuPersonalInformationGender.values().firstOrNull { it.gender == sfdcGender } ?: RcuPersonalInformationGender.NOT_SPECIFIED
        } ?: RcuPersonalInformationGender.NOT_SPECIFIED
        // Parses the api date string into a Date, then reads it as a LocalDate in the device's
        // time zone. A missing birthdate falls back to today. Any parse failure is logged and also
        // falls back to today.
        val birthdate = try {
          profile.birthdate
              ?.let { RcuPersonalInformationDateHandler.apiDateFormat.parse(it) }
              ?.let { Instant.ofEpochMilli(it.time).atZone(ZoneId.systemDefault()).toLocalDate() }
              ?: LocalDate.now()
        } catch (e: Exception) {
          Timber.e(e)
          LocalDate.now()
        }
        val birthdateFieldState = BirthdateFieldState(birthdate = birthdate)
        // The household count is shown as its toString() text, the same form the save analytics
        // uses.
        val householdNumberFieldState = FieldState(text = profile.householdMembers.toString())

        val newProfileState = RcuPersonalInformationContract.RcuPersonInfoState.ProfileState(
            usernameFieldState = usernameFieldState,
            lastnameFieldState = lastnameFieldState,
            firstnameFieldState = firstnameFieldState,
            birthdateFieldState = birthdateFieldState,
            gender = gender,
            householdNumberFieldState = householdNumberFieldState
        )

        // A loaded profile ends both the loading screen and the error screen. envState is left
        // untouched, since the links arrive in their own UrlsAndApiKey state.
        currentState.copy(
            profileState = newProfileState,
            isLoading = false,
            isError = false
        )
      }
      is UrlsAndApiKey -> {
        // An empty account url leaves the previous env state in place, so an earlier DataFetched
        // is not replaced by blank links. The second url may still be empty inside DataFetched.
        val newEnvState = if (partialState.accountUrl.isNotEmpty()) {
          RcuPersonalInformationContract.RcuPersonInfoState.EnvState.DataFetched(
              accountUrl = partialState.accountUrl,
              faqUrl = partialState.faqUrl,
              apiKey = partialState.apiKey
          )
        } else {
          currentState.envState
        }

        currentState.copy(
            envState = newEnvState
        )
      }
      is ErrorScreen -> {
        // Every branch that touches these two flags sets them as opposites, as the initial state
        // does, so the screen is never both loading and failed. Profile data already in the state
        // is kept.
        currentState.copy(
            isLoading = false,
            isError = true
        )
      }
      is LoadingScreen -> {
        currentState.copy(
            isLoading = true,
            isError = false
        )
      }
      is UsernameUpdated -> {
        // Each field update replaces only that field's state with the new text and its error, and
        // keeps every other field as it is.
        currentState.copy(
            profileState = currentState.profileState.copy(
                usernameFieldState = FieldState(
                    text = partialState.newValue,
                    errorState = partialState.error
                )
            )
        )
      }
      is LastnameUpdated -> {
        currentState.copy(
            profileState = currentState.profileState.copy(
                lastnameFieldState = FieldState(
                    text = partialState.newValue,
                    errorState = partialState.error
                )
            )
        )
      }
      is FirstnameUpdated -> {
        currentState.copy(
            profileState = currentState.profileState.copy(
                firstnameFieldState = FieldState(
                    text = partialState.newValue,
                    errorState = partialState.error
                )
            )
        )
      }
      is BirthdateUpdated -> {
        currentState.copy(
            profileState = currentState.profileState.copy(
                birthdateFieldState = BirthdateFieldState(
                    birthdate = partialState.newValue,
                    errorState = partialState.error
                )
            )
        )
      }
      is GenderUpdated -> {
        // Gender carries no error state, so only the value changes.
        currentState.copy(
            profileState = currentState.profileState.copy(
                gender = partialState.newValue
            )
        )
      }
      is HouseholdNumberUpdated -> {
        // Receives the text chosen by the digit check. When a non-digit was typed, the field shows
        // the previous value again.
        currentState.copy(
            profileState = currentState.profileState.copy(
                householdNumberFieldState = FieldState(
                    text = partialState.newValue,
                    errorState = partialState.error
                )
            )
        )
      }
    }
  }

  /**
   * Turns a user intent into the actions to run, in list order. The analytics action is listed
   * before the navigation it reports.
   */
  override fun actionsForUserIntent(userIntent: RcuPersonalInformationUserIntent): List<RcuPersonalInformationAction> {
    return when (userIntent) {
      // Retry repeats the Resume loading sequence and adds a retry analytics event.
      LoadingErrorRetryClicked -> listOf(
          RcuPersonalInformationAction.ShowLoadingScreen,
          RcuPersonalInformationAction.LoadProfileInformation,
          RcuPersonalInformationAction.LoadRcuUrl,
          RcuPersonalInformationAction.LoadScreenEvent,
          RcuPersonalInformationAction.SendAnalyticsEvent(CustomEvent.ButtonTouchedInside.Retry)
      )
      // Lists SaveProfileInformation before ShowLoadingScreen. The save's result later either
      // leaves the screen or, through ErrorSaveDialogShown, clears the loading flag again.
      SaveDataClicked -> listOf(
          RcuPersonalInformationAction.SaveProfileInformation,
          RcuPersonalInformationAction.ShowLoadingScreen
      )
      is BackClicked -> listOf(
          RcuPersonalInformationAction.SendAnalyticsEvent(CustomEvent.ButtonTouchedInside.Back),
          RcuPersonalInformationAction.GoToPreviousScreen(userIntent.ignoreModification)
      )
      is ManageDataClicked -> listOf(
          RcuPersonalInformationAction.SendAnalyticsEvent(CustomEvent.ButtonTouchedInside.ManageData),
          RcuPersonalInformationAction.GoToWebPage(userIntent.accountUrl, userIntent.apiKey)
      )
      is ShowMoreClicked -> listOf(
          RcuPersonalInformationAction.SendAnalyticsEvent(CustomEvent.ButtonTouchedInside.ShowMore),
          RcuPersonalInformationAction.GoToWebPage(userIntent.faqUrl, userIntent.apiKey)
      )
      // These intents only report analytics and change no state. ContinueClicked neither saves nor
      // navigates here.
      ContinueClicked -> listOf(RcuPersonalInformationAction.SendAnalyticsEvent(CustomEvent.ButtonTouchedInside.Continue))
      ErrorScreenDisplayed -> listOf(RcuPersonalInformationAction.SendAnalyticsEvent(CustomEvent.LoadingError))
      SaveErrorPopupDisplayed -> listOf(RcuPersonalInformationAction.SendAnalyticsEvent(CustomEvent.PopupSaveProfileError))
      SaveErrorPopupDismissed -> listOf(RcuPersonalInformationAction.SendAnalyticsEvent(CustomEvent.ButtonTouchedInside.PopupSaveErrorBack))
      SaveErrorPopupRetryClicked -> listOf(RcuPersonalInformationAction.SendAnalyticsEvent(CustomEvent.ButtonTouchedInside.PopupSaveErrorRetry))
      is BirthdateValueChanged -> listOf(RcuPersonalInformationAction.ValidateBirthdateValue(userIntent.newValue))
      is FirstnameValueChanged -> listOf(RcuPersonalInformationAction.ValidateChangeFirstnameValue(userIntent.newValue))
      is GenderValueChanged -> listOf(RcuPersonalInformationAction.ValidateChangeGenderValue(userIntent.newValue))
      is HouseholdNumberValueChanged -> listOf(RcuPersonalInformationAction.ValidateChangeHouseholdNumberValue(userIntent.oldValue, userIntent.newValue))
      is LastnameValueChanged -> listOf(RcuPersonalInformationAction.ValidateChangeLastnameValue(userIntent.newValue))
      is UsernameValueChanged -> listOf(RcuPersonalInformationAction.ValidateChangeUsernameValue(userIntent.newValue))
    }
  }

  /**
   * Converts a nullable form error into a field error state. Null gives None, and any error gives
   * ErrorText with that error's descriptionStringResId.
   */
  private fun RcuPersonalInformationFormError?.toErrorState(): FieldState.ErrorState {
    return if (this != null) {
      FieldState.ErrorState.ErrorText(descriptionStringResId)
    } else {
      FieldState.ErrorState.None
    }
  }

  /**
   * Results of running an action. onActionResult decides which of them become partial states and
   * which become screen events.
   */
  sealed class RcuPersonalInformationActionResult : MviActionResult {
    data class AccountInformationShown(val profile: ProfileFormData) : RcuPersonalInformationActionResult()
    data class ErrorScreenShown(val exception: Throwable) : RcuPersonalInformationActionResult()
    data class LeftScreen(val ignoreModification: Boolean) : RcuPersonalInformationActionResult()
    data object ErrorSaveDialogShown : RcuPersonalInformationActionResult()
    data object LoadingScreenShown : RcuPersonalInformationActionResult()
    data class LinkUrlFetched(val accountUrl: String, val faqUrl: String, val apiKey: String) : RcuPersonalInformationActionResult()
    data class OpenLinkUrl(val url: String, val apiKey: String) : RcuPersonalInformationActionResult()
    data class UpdateUserNameFieldState(val newValue: String, val error: RcuPersonalInformationFormError?) : RcuPersonalInformationActionResult()
    data class UpdateLastNameFieldState(val newValue: String, val error: RcuPersonalInformationFormError?) : RcuPersonalInformationActionResult()
    data class UpdateFirstNameFieldState(val newValue: String, val error: RcuPersonalInformationFormError?) : RcuPersonalInformationActionResult()
    data class UpdateBirthdateFieldState(val newValue: LocalDate, val error: RcuPersonalInformationFormError?) : RcuPersonalInformationActionResult()
    data class UpdateGenderFieldState(val newValue: RcuPersonalInformationGender) : RcuPersonalInformationActionResult()
    data class UpdateHouseholdNumberFieldState(val newValue: String, val error: RcuPersonalInformationFormError?) : RcuPersonalInformationActionResult()
  }

  /**
   * State changes that reduce applies. Field variants carry an ErrorState already converted by
   * toErrorState, not a raw form error.
   */
  sealed class RcuPersonalInformationPartialState : MviPartialState {
    data class ProfileDetails(val profile: ProfileFormData) : RcuPersonalInformationPartialState()
    data class UrlsAndApiKey(val accountUrl: String, val faqUrl: String, val apiKey: String) : RcuPersonalInformationPartialState()
    data class UsernameUpdated(val newValue: String, val error: FieldState.ErrorState) : RcuPersonalInformationPartialState()
    data class LastnameUpdated(val newValue: String, val error: FieldState.ErrorState) : RcuPersonalInformationPartialState()
    data class FirstnameUpdated(val newValue: String, val error: FieldState.ErrorState) : RcuPersonalInformationPartialState()
    data class BirthdateUpdated(val newValue: LocalDate, val error: FieldState.ErrorState) : RcuPersonalInformationPartialState()
    data class GenderUpdated(val newValue: RcuPersonalInformationGender) : RcuPersonalInformationPartialState()
    data class HouseholdNumberUpdated(val newValue: String, val error: FieldState.ErrorState) : RcuPersonalInformationPartialState()
    data object ErrorScreen : RcuPersonalInformationPartialState()
    data object LoadingScreen : RcuPersonalInformationPartialState()
  }

  /**
   * Units of work produced from lifecycle events and user intents, and run by
   * actionToActionResult.
   */
  sealed class RcuPersonalInformationAction : MviAction {
    data object CheckUserAuthenticated : RcuPersonalInformationAction()
    data object LoadProfileInformation : RcuPersonalInformationAction()
    data object LoadScreenEvent : RcuPersonalInformationAction()
    data object LoadRcuUrl : RcuPersonalInformationAction()
    data object SaveProfileInformation : RcuPersonalInformationAction()
    data object ShowLoadingScreen : RcuPersonalInformationAction()
    /**
     * ignoreModification defaults to false and is passed unchanged into LeftScreen, then into the
     * GoToPreviousScreen event.
     */
    data class GoToPreviousScreen(val ignoreModification: Boolean = false) : RcuPersonalInformationAction()
    data class GoToWebPage(val url: String, val apiKey: String) : RcuPersonalInformationAction()
    data class ValidateChangeUsernameValue(val newValue: String) : RcuPersonalInformationAction()
    data class ValidateChangeLastnameValue(val newValue: String) : RcuPersonalInformationAction()
    data class ValidateChangeFirstnameValue(val newValue: String) : RcuPersonalInformationAction()
    data class ValidateBirthdateValue(val newValue: LocalDate) : RcuPersonalInformationAction()
    data class ValidateChangeGenderValue(val newValue: RcuPersonalInformationGender) : RcuPersonalInformationAction()
    /**
     * Holds the previous text as well, so an input that fails the digit check can be replaced by
     * it.
     */
    data class ValidateChangeHouseholdNumberValue(val oldValue: String, val newValue: String) : RcuPersonalInformationAction()
    data class SendAnalyticsEvent(val event: CustomEvent) : RcuPersonalInformationAction()
  }
}
