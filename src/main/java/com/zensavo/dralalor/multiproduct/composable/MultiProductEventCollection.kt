/*
 * Turns each event from the view model's public event flow into navigation or a caller callback,
 * collecting only while the view model's lifecycle owner is at least RESUMED. Pairing and
 * new-product selection are launched in the caller's coroutine scope, so they outlive a pause of
 * the collection itself. Product selection opens a screen for result and feeds the chosen
 * appliance back into the same view model as a user intent. The effect is keyed on the view model,
 * so it restarts only when the receiver changes, and it collects nothing if no lifecycle owner is
 * set when it starts.
 */
package com.zensavo.dralalor.multiproduct.composable

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zensavo.dralalor.activities.configuration.AccountRobotNameActivity
import com.zensavo.dralalor.appliances.redirection.TuyaApplianceRedirectionActivity
import com.zensavo.dralalor.extension.findActivity
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.navigation.ApplianceSelectionNavigationDictionary
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3ActivityForResultHelper
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Collect public [com.zensavo.architecture.mvi.model.MviEvent] exposed by the
 * [MultiProductBottomSheetModalViewModel] while it is resumed, by the [lifecycleOwner].
 *
 * @param context current [Context] to retrieve navigation data/dictionary.
 * @param onError execute action if there was an error while adding a new product.
 * @param onProductSelected callback when a product is selected.
 * @param coroutineScope scope in which the navigation and pairing work is launched.
 * @param onPairResult callback handed to the new product pairing.
 * @param onPairingCanceled second callback handed to the new product pairing.
 * @param onTuyaRedirect the action to execute when the redirection to Tuya is done.
 */
@Composable
fun MultiProductBottomSheetModalViewModel.collectMultiProductEvents(
    context: Context,
    onError: () -> Unit,
    onProductSelected: (String) -> Unit,
    coroutineScope: CoroutineScope,
    onPairResult: () -> Unit,
    onPairingCanceled: () -> Unit,
    onTuyaRedirect: () -> Unit
) {
    // Safe publicEventFlow collection
    LaunchedEffect(this) {
        // Lifecycle owner for safe collection
        val lifecycleOwner = lifecycleOwner ?: return@LaunchedEffect
        // repeatOnLifecycle cancels the block below RESUMED and starts a fresh collection each
        // time the owner is resumed again, suspending here until the owner is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Each event is cast to MultiProductBottomSheetModalEvent before dispatch; a different
            // event type would throw ClassCastException inside this collection.
            publicEventFlow.collect { mviEvent ->
                when (val event = mviEvent as MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent) {
                    is MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent.GoToPairing -> {
                        // Pairing needs an Activity; when none can be found from the context, the
                        // failure is logged and onError runs instead.
                        context.findActivity()?.let { activity ->
                            coroutineScope.launch {
                                // The two pairing callbacks and this view model are handed on to
                                // goToPairing.
                                goToPairing(
                                    onPairResult,
                                    event,
                                    activity,
                                    onPairingCanceled,
                                    this@collectMultiProductEvents
                                )
                            }
                        } ?: run {
                            Timber.e("MultiProduct # Pair New Product # Unable to get the current Activity.")
                            onError()
                        }
                    }
                    is MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent.GoToTuyaApplicationRedirection -> {
                        // When no Activity is found, this branch does nothing and onTuyaRedirect
                        // is not called; the callback runs only after the redirection activity has
                        // been started.
                        context.findActivity()?.let {
                            TuyaApplianceRedirectionActivity.start(it)
                            onTuyaRedirect()
                        }
                    }
                    is MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent.GoToManualPairing -> {
                        // Manual pairing starts AccountRobotNameActivity with no extras, and a
                        // missing Activity is ignored without logging.
                        context.findActivity()?.let { activity ->
                            activity.startActivity(
                                Intent(
                                    activity,
                                    AccountRobotNameActivity::class.java
                                )
                            )
                        }
                    }
                    is MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent.GoToManageProducts -> {
                        // Nothing to do.
                    }
                    is MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent.GoToSelectNewProduct -> {
                        // The appliance selection dictionary is added on every
                        // GoToSelectNewProduct event, before the path-based start below.
                        NavigationManager.getInstance()
                            .addDictionary(ApplianceSelectionNavigationDictionary(context))

                        // The selection screen is asked not to save to the database and is given
                        // the domain key read from resources.
                        val withDatabaseSave =
                            NavigationParameter("EXTRA_WITH_DATABASE_SAVE", false)
                        val domainKeyParameter = NavigationParameter(
                            "EXTRA_DOMAIN_KEY",
                            context.getString(R.string.domainKey)
                        )
                        // The parameters are spread into the vararg of
                        // startActivityForResultSingle.
                        val parameters = arrayOf(withDatabaseSave, domainKeyParameter)
                        context.findActivity()?.let { activity ->
                            coroutineScope.launch {
                                // Any failure in this block, such as a cancelled screen, a
                                // mismatched request code, missing data or no appliance, is only
                                // logged; onError is not called on this path.
                                runCatching {
                                    // The request code is checked against the returned result, so
                                    // a result meant for another request is rejected.
                                    val requestCode = 1000
                                    // await suspends this coroutine on the Rx Single until the
                                    // started activity returns a result.
                                    val result = NavigationManager
                                        .getInstance()
                                        .startActivityForResultSingle(
                                            activity,
                                            "ApplianceSelectionV3Path",
                                            requestCode,
                                            *parameters
                                        )
                                        .await()
                                    // For example, if the user backs out, resultCode is
                                    // RESULT_CANCELED, this throws, and the error is logged by
                                    // onFailure.
                                    if (result.requestCode != requestCode || result.resultCode != Activity.RESULT_OK) {
                                        throw IllegalStateException("The resultCode is not OK or the requestCode is not the expected one.")
                                    }
                                    // Null intent data gives a null resultData, which fails the
                                    // safe cast below and ends in NoSuchElementException.
                                    val resultData = result.data?.let {
                                        ApplianceSelectionV3ActivityForResultHelper.parseResult(it)
                                    }
                                    // Only the first selected appliance is used; any other result
                                    // type or an empty list throws.
                                    val selectedAppliance =
                                        (resultData as? ApplianceSelectionV3ActivityForResultHelper.ForResultDataType.ResultApplianceSelection)
                                            ?.selectedAppliances
                                            ?.firstOrNull()
                                            ?: throw NoSuchElementException("Fail to find the selected appliance from Activity Result.")
                                    // The selection goes back into this same view model as a
                                    // NewApplianceSelected intent carrying the appliance id and
                                    // nickname.
                                    this@collectMultiProductEvents.onUserIntent(
                                        MultiProductBottomSheetModalContract.MultiProductBottomSheetModalUserIntent.NewApplianceSelected(
                                            selectedAppliance.id,
                                            selectedAppliance.nickname
                                        )
                                    )
                                }.onFailure {
                                    Timber.e("MultiProduct # Select New Product # Error while selecting an appliance: $it")
                                }
                            }
                        } ?: Timber.e("MultiProduct # Select New Product # Unable to get the current Activity.")
                    }
                    is MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent.NewProductSelected -> {
                        // Only the IoT appliance id of the selected product is passed to the
                        // caller.
                        onProductSelected(event.iotApplianceId)
                    }
                    is MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent.DisplayAddProductError -> onError()
                }
            }
        }
    }
}
