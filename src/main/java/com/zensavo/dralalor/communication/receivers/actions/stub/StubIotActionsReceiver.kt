package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.datasource.stub.AspiIotRemoteDataSourceStubImpl
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Stub receiver for IoT actions: every registered action is answered with the same fixed
 * appliance, and OTA status changes are relayed from the stub data source.
 */
class StubIotActionsReceiver(context: Context) : AbsRxActionsReceiver(context), KoinComponent {

    val remoteDataSource: AspiIotRemoteDataSourceStubImpl by inject()

    // Dummy IoT appliance used by the stub
    val iotAppliance = AspiIotAppliance(
        applianceId = "23",
        applianceName = "azerty",
        productId = "x",
        applianceGroupId = "",
        assetId = "12",
        thingType = "",
        topics = emptyList(),
        nickName = "",
        creationTime = System.currentTimeMillis(),
        classifications = listOf(
            RobotClassification.AC_MAINTENANCE_MAIN_BRUSH,
            RobotClassification.AC_ROBOT_SHAPE_S220
        )
    )

    /**
     * The appliance is sent back for any other action, as the action's result (sendResult takes
     * the action's key for its result's); a null action becomes an empty-string key. A request of
     * the current OTA status puts that status (none started when there is none yet) in the relay,
     * which answers it under the updating status.
     */
    override fun handleIntent(intentReceived: Intent) {
        // Delayed to simulate an I/O dependent operation
        Handler().postDelayed(
            {
                if (intentReceived.action == IotDictionnary.Actions.GET_CURRENT_OTA_UPDATE_STATUS.key) {
                    remoteDataSource.relay.accept(remoteDataSource.relay.value ?: SharedOtaUpdatingStatus.NotStarted)
                } else sendResult(iotAppliance, intentReceived.action.orEmpty())
            },
            500L
        )
    }

    override fun start() {
        super.start()

        // An error ends the stream after one false result, so no further OTA status updates arrive
        // until start runs again.
        addDisposable(
            remoteDataSource.relay.subscribeBy(
                onError = { sendResult(false, IotDictionnary.Results.OTA_UPDATING_STATUS.key) },
                onNext = { sendResult(it, IotDictionnary.Results.OTA_UPDATING_STATUS.key) }
            )
        )
    }

    /**
     * Only these actions reach handleIntent; an action missing here is never answered.
     */
    override fun registerReceiver(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(IotDictionnary.Actions.REQUEST_STSK.key)
        intentFilter.addAction(IotDictionnary.Actions.REGISTER_DEVICE.key)
        intentFilter.addAction(IotDictionnary.Actions.INIT_PAIRING.key)
        intentFilter.addAction(IotDictionnary.Actions.CHECK_PAIRED_STATUS.key)
        intentFilter.addAction(IotDictionnary.Actions.SEARCH_IOT_ROBOT.key)

        intentFilter.addAction(IotDictionnary.Actions.GET_AVAILABLE_OTA_UPDATES.key)
        intentFilter.addAction(IotDictionnary.Actions.START_OTA_UPDATE.key)
        intentFilter.addAction(IotDictionnary.Actions.GET_CURRENT_OTA_UPDATE_STATUS.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }
}
