/*
 * Renders an editable personal-profile form: a top bar with back and save actions, then a
 * scrolling column of username, last name, first name, birthdate, gender and household-size
 * inputs, followed by two legal texts with links. Every shown value and error message is read from
 * one ProfileState. Every edit is passed out through the optional FormActionLambda callbacks and
 * never stored locally, so the screen changes only when the caller recomposes it with a new
 * ProfileState. Focus requesters created once per composition tie the inputs into a keyboard focus
 * chain. The private helpers at the end supply spacing, error-text resolution and keyboard
 * options.
 */
package com.zensavo.moduser.ui.information.composables

import java.time.Instant
import java.time.ZoneOffset
import com.zensavo.modchartev2.compose.implementation.CookeatComposeTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.moduser.ui.base.AppTheme
import com.zensavo.moduser.ui.information.FormActionLambda
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonInfoState.FieldState.ErrorState
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract.RcuPersonInfoState.ProfileState

/**
 * When lambda is null, each callback below is skipped by its safe call, so the form displays but
 * no action has any effect. The save action's availability comes only from the state's error
 * check, not from isLoading or isPremium.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RcuPersonalInformationContent(
    profileState: ProfileState,
    faqUrl: String,
    accountUrl: String,
    apiKey: String,
    isLoading: Boolean,
    isPremium: Boolean,
    lambda: FormActionLambda?,
) {
    val rcuPersonalInformationState = profileState
    // The form takes input only once loaded, and only when the profile is editable.
    val enabled = isPremium && !isLoading
    // remember keeps the same six requesters across recompositions, so the focusRequester
    // modifiers and the next-links below keep pointing at the same targets.
    val (
        usernameFocusRequester,
        lastnameFocusRequester,
        firstnameFocusRequester,
        birthdateFocusRequester,
        genderFocusRequester,
        householdFocusRequester,
    ) = remember { FocusRequester.createRefs() }
    val focusManager = LocalFocusManager.current
    // Remembering the list state keeps the scroll position when the form recomposes after each
    // edit.
    val lazyListState = rememberLazyListState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ComposableSingletonsRcuPersonalInformationContentKt.titleText() },
                modifier = Modifier.padding(end = 24.dp),
                actions = {
                    val canSave = !rcuPersonalInformationState.hasErrors()
                    Text(
                        modifier = Modifier.clickable(
                            enabled = canSave,
                            onClick = { lambda?.onSaveClick?.invoke() },
                        ),
                        text = stringResource(id = R.string.user_personal_info_save),
                        style = AppTheme.typography.body,
                        color = if (canSave) GSComposeTheme.colors.primary else GSComposeTheme.colors.disabled,
                    )
                },
                navigationIcon = { IconButton(onClick = { lambda?.onBackClick?.invoke() }, content = { ComposableSingletonsRcuPersonalInformationContentKt.backNavigationIcon() }) },
            )
        },
        content = {
            LazyColumn(
                state = lazyListState,
                modifier = Modifier
                    .background(GSComposeTheme.colors.background, shape = RectangleShape)
                    .padding(it)
                    .padding(horizontal = 24.dp),
            ) {
                // Username
                item {
                    // The field gets the combined enabled flag and also the raw isPremium and
                    // isLoading values, so it can show those two cases differently.
                    RcuPersonalInformationTextField(
                        modifier = Modifier.focusRequester(usernameFocusRequester),
                        value = rcuPersonalInformationState.usernameFieldState.text,
                        hint = stringResource(id = R.string.user_personal_info_username_title),
                        errorMessage = rcuPersonalInformationState.usernameFieldState.errorState.resolveErrorText(),
                        interactionEnabled = enabled,
                        isPremium = isPremium,
                        isLoading = isLoading,
                        onValueChanged = { value -> lambda?.onUsernameChanged?.invoke(value) },
                        keyboardOptions = defaultKeyboardOptions(),
                    )
                }

                // This is the same 16 dp gap that spacerBetweenTextField adds, written inline.
                item {
                    Spacer(Modifier.size(16.dp))
                }

                // Last name
                item {
                    RcuPersonalInformationTextField(
                        modifier = Modifier.focusRequester(lastnameFocusRequester),
                        value = rcuPersonalInformationState.lastnameFieldState.text,
                        hint = stringResource(id = R.string.user_personal_info_last_name_title),
                        errorMessage = rcuPersonalInformationState.lastnameFieldState.errorState.resolveErrorText(),
                        interactionEnabled = enabled,
                        isPremium = isPremium,
                        isLoading = isLoading,
                        onValueChanged = { value -> lambda?.onLastnameChanged?.invoke(value) },
                        keyboardOptions = defaultKeyboardOptions(),
                    )
                }

                spacerBetweenTextField()

                // Firstname
                item {
                    // The explicit next target sends focus from the first name to the birthdate
                    // input instead of leaving the order to the layout.
                    RcuPersonalInformationTextField(
                        modifier = Modifier
                            .focusRequester(firstnameFocusRequester)
                            .focusProperties { next = birthdateFocusRequester },
                        value = rcuPersonalInformationState.firstnameFieldState.text,
                        hint = stringResource(id = R.string.user_personal_info_first_name_title),
                        errorMessage = rcuPersonalInformationState.firstnameFieldState.errorState.resolveErrorText(),
                        interactionEnabled = enabled,
                        isPremium = isPremium,
                        isLoading = isLoading,
                        onValueChanged = { value -> lambda?.onFirstnameChanged?.invoke(value) },
                        keyboardOptions = defaultKeyboardOptions(),
                    )
                }

                spacerBetweenTextField()

                // Date de naissance
                item {
                    // A missing error message becomes an empty tooltip, and the error highlight
                    // follows hasError on its own.
                    RcuPersonalInformationBirthDayInput(
                        modifier = Modifier
                            .focusRequester(birthdateFocusRequester)
                            .focusProperties { next = genderFocusRequester },
                        date = rcuPersonalInformationState.birthdateFieldState.birthdate,
                        tooltipText = rcuPersonalInformationState.birthdateFieldState.errorState.resolveErrorText().orEmpty(),
                        isErrorInDataEntry = rcuPersonalInformationState.birthdateFieldState.errorState.hasError(),
                        // The picker gives the chosen day's UTC midnight.
                        onDateSelected = { millis ->
                            if (enabled) {
                                // Converting in UTC and not in the device zone keeps the chosen
                                // day: 0 millis maps to 1970-01-01 here, but a zone at UTC-5 would
                                // turn it into 1969-12-31. Focus is cleared whether or not the
                                // change was accepted.
                                lambda?.onBirthdateChanged?.invoke(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate())
                            }
                            focusManager.clearFocus()
                        },
                    )
                }

                spacerBetweenTextField()

                // Gender
                item {
                    // The gender callback fires without checking enabled here, so blocking edits
                    // while disabled is left to the input through its enabled parameter. Focus is
                    // cleared after each selection.
                    RcuPersonalInformationGenderInput(
                        modifier = Modifier.focusRequester(genderFocusRequester),
                        selectedResId = rcuPersonalInformationState.gender.resId,
                        enabled = enabled,
                        onSelect = { value ->
                            lambda?.onGenderChanged?.invoke(value)
                            focusManager.clearFocus()
                        },
                    )
                }

                spacerBetweenTextField()

                // Menage
                item {
                    // The household field ends the chain: its Done action closes the keyboard
                    // instead of moving focus, and its number keyboard limits the keys offered but
                    // does not check the text.
                    RcuPersonalInformationTextField(
                        modifier = Modifier.focusRequester(householdFocusRequester),
                        value = rcuPersonalInformationState.householdNumberFieldState.text,
                        hint = stringResource(id = R.string.user_personal_info_household_members),
                        errorMessage = rcuPersonalInformationState.householdNumberFieldState.errorState.resolveErrorText(),
                        interactionEnabled = enabled,
                        isPremium = isPremium,
                        isLoading = isLoading,
                        onValueChanged = { value ->
                            lambda?.onHouseholdNumberChanged?.invoke(rcuPersonalInformationState.householdNumberFieldState.text.orEmpty(), value)
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    )
                }

                item {
                    Spacer(Modifier.size(16.dp))
                }

                // Both legal blocks share one list item, so they scroll and recycle as a single
                // unit. Each link passes apiKey together with its own URL.
                item {
                    Text(
                        text = stringResource(id = R.string.user_personal_info_legal_unique_account_description),
                        style = AppTheme.typography.body,
                    )

                    val uniqueAccountLink = stringResource(id = R.string.user_personal_info_legal_unique_account_link)
                    // This link opens account management through onManageDataClick with
                    // accountUrl.
                    TextLink(
                        text = uniqueAccountLink,
                        onClick = { lambda?.onManageDataClick?.invoke(accountUrl, apiKey) },
                    )

                    Spacer(Modifier.size(16.dp))

                    Text(
                        text = stringResource(id = R.string.user_personal_info_legal_data_rights_description),
                        style = AppTheme.typography.body,
                    )

                    val dataRightsLink = stringResource(id = R.string.user_personal_info_legal_data_rights_link)
                    // This link opens the data-rights page through onShowMoreClick with faqUrl,
                    // not accountUrl.
                    TextLink(
                        text = dataRightsLink,
                        onClick = { lambda?.onShowMoreClick?.invoke(faqUrl, apiKey) },
                    )
                }
            }
        },
    )
}

/**
 * Adds the gap as its own list item, so it works only inside a LazyColumn's item builder and each
 * call adds one more item to the list.
 */
private fun LazyListScope.spacerBetweenTextField() {
    item {
        Spacer(Modifier.size(16.dp))
    }
}

/**
 * The function must be composable because stringResource reads the current composition's
 * resources. The when has no else branch, so it compiles only while ErrorText and None cover every
 * ErrorState.
 */
@Composable
private fun ErrorState.resolveErrorText(): String? {
    return when (this) {
        is ErrorState.ErrorText -> stringResource(id = this.stringResId)
        ErrorState.None -> null
    }
}

/**
 * Next moves focus to the following requester, and along the first-name link it goes on to the
 * birthdate input.
 */
@Composable
private fun defaultKeyboardOptions(): KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)

/**
 * The preview uses a default ProfileState, empty URLs and no form callbacks.
 */
@Preview
@Composable
private fun RcuPersonalInformationContentPremiumPreview() {
    // The preview sets isPremium to true with isLoading false, so the fields show as enabled. With
    // null callbacks, tapping anything has no effect.
    AppTheme(theme = CookeatComposeTheme) {
        RcuPersonalInformationContent(
            profileState = ProfileState(),
            faqUrl = "",
            accountUrl = "",
            apiKey = "",
            isLoading = false,
            isPremium = true,
            lambda = null,
        )
    }
}
