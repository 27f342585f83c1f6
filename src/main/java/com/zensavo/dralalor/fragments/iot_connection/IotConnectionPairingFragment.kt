/*
 * Runs a pairing flow of three steps, REGISTER_DEVICE, INIT_PAIRING and BUTTON_PUSH, shown as a
 * list by the steps adapter. performStep starts a step's request with a progress or alert dialog,
 * and the results come back through the callbacks below. Registration renames the product, then
 * requests a session key, then registers the device; a successful update advances the list to
 * INIT_PAIRING. Pairing then either finishes at once or waits for a button push. username, robotId
 * and awaitingButtonPush are shared across these callbacks. The adapter's current state is saved
 * and restored across recreation.
 */
package com.zensavo.dralalor.fragments.iot_connection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.zensavo.dralalor.activities.configuration.CongratulationsActivity
import com.zensavo.dralalor.adapter.list.IotConnectionPairingStepsAdapter
import com.zensavo.dralalor.adapter.list.IotConnectionPairingStepsAdapter.IotConnectionPairingState
import com.zensavo.dralalor.adapter.list.IotConnectionPairingStepsAdapter.OnIotConnectionPairingActionListener
import com.zensavo.dralalor.analytics.DralalorTrackedFragment
import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.components.recyclerview.DividerItemDecoration
import com.zensavo.dralalor.components.recyclerview.iot_connection_viewholder.IotConnectionPairingInitPairingStepViewHolder
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.interfaces.results.IotActionsResultInterface
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.aspitefal.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.koin.java.KoinJavaComponent
import java.util.ArrayList

/**
 * This class displays the interactive screen for the iot new pairing feature.
 */
class IotConnectionPairingFragment : DralalorTrackedFragment(), OnIotConnectionPairingActionListener, IotActionsResultInterface {
    /**
     * Resolved from Koin when the fragment is constructed; used only to rename the product in the
     * REGISTER_DEVICE step.
     */
    private val userDataSource: AspiUserDataSource = KoinJavaComponent.get(AspiUserDataSource::class.java)
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: IotConnectionPairingStepsAdapter
    /**
     * Created in onCreateView; lateinit, so performStep and the result callbacks need the view to
     * have been created first.
     */
    lateinit var actionsDispatcher: IotActionsDispatcher
    private lateinit var resultReceiver: IotActionsResultReceiver
    /**
     * Set in onCreateView, to the stub login in stub mode or else to the stored preference, which
     * may be absent. Steps that pass it through withExtra and the pairing callbacks require it to
     * be non-null.
     */
    var username: String? = null

    /**
     * Set true once pairing has started and is not already paired, and set false when the
     * BUTTON_PUSH step runs. As a result, a non-CREATED status schedules at most one retry alert
     * per wait.
     */
    private var awaitingButtonPush = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_iot_connection_pairing, null)

        recyclerView = view.findViewById(R.id.rv_iot_connection_pairing)
        val itemDecoration = DividerItemDecoration(activity!!, R.drawable.divider_list_height_1_dp)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        adapter = IotConnectionPairingStepsAdapter(requireActivity(), this)
        recyclerView.setAdapter(adapter)

        // Results are delivered to this fragment's callbacks; the receiver is registered in
        // onResume and unregistered in onPause.
        resultReceiver = IotActionsResultReceiver(requireActivity(), this)

        username = if (GSApplicationPrefHelper.isStubForced()) {
            STUB_USERNAME
        } else {
            GSGenericPrefHelper.getPrefs().getString(IOT_USERNAME_PREF_KEY, null)
        }

        actionsDispatcher = IotActionsDispatcher(requireActivity())

        //Stats tracking
        sectionLabel = "iot"
        elementType = "iot_connection"

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes a pending rename request so its callbacks cannot show dialogs after the
        // fragment is destroyed.
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        resultReceiver.unregister()
    }

    override fun onResume() {
        super.onResume()
        resultReceiver.register()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the adapter's current step so onViewCreated can resume at the same step after
        // recreation.
        outState.putSerializable(KEY_SAVED_INSTANCE_STATE_PAIRING_STATE, adapter.pairingState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the saved step, or starts at REGISTER_DEVICE on a fresh start. Either way the
        // state change waits LAYOUT_UPDATE_DELAY (500 ms), presumably to let the list lay out.
        if (savedInstanceState != null) {
            showStepDelayed(savedInstanceState.get(KEY_SAVED_INSTANCE_STATE_PAIRING_STATE) as IotConnectionPairingState, true)
        } else {
            showStepDelayed(IotConnectionPairingState.REGISTER_DEVICE, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Accepts only a successful result for RC_SCAN_FOR_RESULT that carries data; the scanned
        // code is kept on the adapter so a later rebind can show it.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_SCAN_FOR_RESULT && data != null) {
            val scanResult = data.extras!!.getString("argument_scan_result")
            adapter.qrCode = scanResult
            // Position 1 is the INIT_PAIRING step. If its holder exists, the field is filled
            // directly; otherwise item 1 is re-bound so the adapter can show the stored code.
            val initPairingStepViewHolder =
                adapter.holders[1] as IotConnectionPairingInitPairingStepViewHolder?
            if (initPairingStepViewHolder != null) {
                initPairingStepViewHolder.inputField.setText(scanResult)
            } else {
                adapter.notifyItemChanged(1)
            }
        }
    }


    fun performStep(state: IotConnectionPairingState, password: String?) {
        when (state) {
            IotConnectionPairingState.REGISTER_DEVICE -> {
                CustomSimpleDialog.showProgressDialog(activity,
                    getString(R.string.iot_connection_pairing_register_device_alert_label_title))
                // Uses the stored robot name, or an empty string when none is set. The progress
                // dialog stays up until a later callback dismisses it.
                val disposable = userDataSource.renameProduct(GSApplicationPrefHelper.getRobotName().orEmpty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        // The product named, the user's session key is asked for (answered in onNamedFlagChanged); a failure ends the step.
                        Action { actionsDispatcher.send(IotDictionnary.Actions.REQUEST_STSK) { putExtra(IotDictionnary.Arguments.USERNAME.key, username) } },
                        Consumer<Throwable> { CustomSimpleDialog.showAlertDialog(activity, getString(R.string.error_base_title_label), getString(R.string.iot_connection_error_register_label_message)) })

                disposables.add(disposable)
            }

            IotConnectionPairingState.INIT_PAIRING -> {
                CustomSimpleDialog.showProgressDialog(activity,
                    getString(R.string.iot_connection_pairing_init_device_alert_label_title))
                // The progress dialog stays up until onPairingStatusChanged dismisses it.
                // password!! makes a non-null password a precondition for this step.
                actionsDispatcher.send(IotDictionnary.Actions.INIT_PAIRING) {
                    withExtra(IotDictionnary.Arguments.USERNAME, username!!)
                    withExtra(IotDictionnary.Arguments.ROBOT_ID, robotId)
                    withExtra(IotDictionnary.Arguments.ROBOT_PASSWORD, password!!)
                }
            }

            IotConnectionPairingState.BUTTON_PUSH -> {
                // Cleared first so a further non-CREATED status during this alert schedules no
                // extra retry; the alert's callback re-binds the whole list.
                awaitingButtonPush = false
                if (activity != null) {
                    CustomSimpleDialog.showAlertDialog(activity,
                        getString(R.string.error_base_title_label),
                        getString(R.string.iot_connection_error_push_label_message),
                        getString(R.string.iot_connection_error_push_button_title),
                        true,
                        { adapter.notifyDataSetChanged() })
                }
            }

            else -> {
            }
        }
    }

    override fun onItemsReceived(items: ArrayList<*>?) {

    }

    /**
     * Posts the adapter state change on a Handler for the current thread's looper. Passing true
     * waits 500 ms; passing false still posts, so the change runs after the current callback
     * returns.
     */
    fun showStepDelayed(state: IotConnectionPairingState, delayed: Boolean) {
        val handler = Handler()
        handler.postDelayed({ adapter.setPairingState(state) }, if (delayed) LAYOUT_UPDATE_DELAY.toLong() else 0L)
    }

    override fun onOtaUpdatingStatusChanged(status: SharedOtaUpdatingStatus?) {
    }

    override fun onPushNotificationPreferenceChanged(
        type: LocalPushNotificationPreferenceType,
        enabled: Boolean
    ) {
    }

    override fun onPushNotificationPreferenceSet(
        type: LocalPushNotificationPreferenceType,
        enabled: Boolean?
    ) {
    }

    /**
     * A null status shows an error. ALREADY_PAIRED goes straight to the congratulations screen.
     * Any other status starts the wait: it sets the flag, asks for the paired status, shows
     * BUTTON_PUSH at once and scrolls to it at position 2.
     */
    override fun onPairingStatusChanged(status: LocalPairingStatus?) {
        CustomSimpleDialog.dismissCurrentDialog()
        if (status != null) {
            if (status == LocalPairingStatus.ALREADY_PAIRED) {
                CongratulationsActivity.start(activity!!)

            } else {
                awaitingButtonPush = true
                actionsDispatcher.checkPairedStatus(username!!, robotId)
                showStepDelayed(IotConnectionPairingState.BUTTON_PUSH, false)
                recyclerView.smoothScrollToPosition(2)
            }
        } else {
            CustomSimpleDialog.showAlertDialog(activity,
                getString(R.string.error_base_title_label),
                getString(R.string.iot_connection_error_pairing_label_message))
        }
    }

    /**
     * Only CREATED finishes pairing. For example, a non-CREATED status while awaitingButtonPush is
     * true runs the BUTTON_PUSH step after 1000 ms, which clears the flag and shows the retry
     * alert; if the flag is false, nothing happens.
     */
    override fun onPairingStatusReceived(status: LocalPairingStatus?) {
        if (status != null && status == LocalPairingStatus.CREATED) {
            CongratulationsActivity.start(activity!!)
        } else {
            //Ask the user to retry by pushing on the robot button
            if (awaitingButtonPush) {
                val handler = Handler()
                handler.postDelayed(Runnable { performStep(IotConnectionPairingState.BUTTON_PUSH, null) }, LEFT_BUTTON_DELAY.toLong())
            }
        }
    }

    override fun onRefreshRequested() {
    }

    /**
     * Answer to REGISTER_DEVICE: on success the list moves to INIT_PAIRING (position 1) with no
     * delay, and otherwise the register error is shown.
     */
    override fun onStateUpdated(enabled: Boolean) {
        CustomSimpleDialog.dismissCurrentDialog()
        if (enabled) {
            showStepDelayed(IotConnectionPairingState.INIT_PAIRING, false)
            recyclerView.smoothScrollToPosition(1)
        } else {
            CustomSimpleDialog.showAlertDialog(activity,
                getString(R.string.error_base_title_label),
                getString(R.string.iot_connection_error_register_label_message))
        }
    }

    override fun onActionCompleted() {
    }

    /* ************************************************************
      //region Action Listener
    *************************************************************/
    override fun onEnabledChanged(enabled: Boolean) {

    }

    /**
     * When enabled, forwards the received session key, which may be null, with the username to
     * REGISTER_DEVICE; otherwise the registration error alert is shown.
     */
    override fun onNamedFlagChanged(sstk: String?, enabled: Boolean) {
        if (enabled) {
            actionsDispatcher.send(IotDictionnary.Actions.REGISTER_DEVICE) {
                withExtra(IotDictionnary.Arguments.USERNAME, username!!)
                putExtra(IotDictionnary.Arguments.STSK.key, sstk)
            }
        } else {
            CustomSimpleDialog.showAlertDialog(activity,
                getString(R.string.error_base_title_label),
                getString(R.string.iot_connection_error_register_label_message))
        }
    }

    override fun onSwitchChanged(enabled: Boolean) {
        //Nothing
    }

    /**
     * Initialized during construction with the other properties, so it exists before any lifecycle
     * callback. After onDestroy disposes it, RxJava disposes anything added to it immediately.
     */
    private val disposables = CompositeDisposable()

    companion object {
        private const val KEY_SAVED_INSTANCE_STATE_PAIRING_STATE = "argument_saved_instance_state_pairing_state"
        // Delay in milliseconds before a restored or initial step is shown.
        private const val LAYOUT_UPDATE_DELAY = 500
        // Delay in milliseconds before the retry alert after a non-CREATED status.
        private const val LEFT_BUTTON_DELAY = 1000
        private const val STUB_USERNAME = "Stub_iot_user_login"
        private const val IOT_USERNAME_PREF_KEY = "iot_user_login_parameter"
        // Request code matched in onActivityResult for the scan result.
        private const val RC_SCAN_FOR_RESULT = 1000

        // Recomputed on each access: a fixed stub id in stub mode, otherwise the SDK
        // configuration's robot id, or an empty string when there is no configuration.
        val robotId: String
            get() = if (GSApplicationPrefHelper.isStubForced()) {
                "Stub_robotId"
            } else {
                BranerexSDKFactory.getInstance().connector.configuration?.robotId.orEmpty()
            }
    }
}
