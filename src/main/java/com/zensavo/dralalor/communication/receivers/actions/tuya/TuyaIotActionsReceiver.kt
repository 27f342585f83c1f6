/*
 * Answers OTA firmware requests for one Tuya appliance that arrive as local broadcasts.
 * registerActions subscribes the receiver to three actions, and handleIntent turns each one into
 * an Rx chain on the injected remote data source, keyed by the appliance's assetId. The
 * available-updates action lists firmware entries as SharedOtaUpdate values. The start action
 * takes one capabilities snapshot and hands it to OtaStatusMapper, and the status action reads one
 * value of the robot validity stream. start also opens a continuous validity subscription. Every
 * subscription goes through addDisposable, and outcomes reach sendResult or TuyaIotOtaCallback
 * instances that differ only by their integer argument.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callbacks2.TuyaIotOtaCallback
import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.datasource.OtaStatusMapper
import com.zensavo.dralalor.utils.retryFlowable
import com.zensavo.modcore.extension.rx.filterToSingleList
import com.zensavo.modcore.extension.rx.mapFlatToList
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdate
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.modiottuya.communication.beans.TuyaUpgradeType
import com.zensavo.modiottuya.communication.TuyaMultiFunction
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class TuyaIotActionsReceiver(context: Context,
                             val iotAppliance: AspiIotAppliance,
                             val tuyaIotRemoteDataSource: AspiIotRemoteTuyaDataSourceImpl) :
    AbsRxActionsReceiver(context) {

    override fun handleIntent(intentReceived: Intent) {
        when (intentReceived.action) {
            IotDictionnary.Actions.GET_AVAILABLE_OTA_UPDATES.key -> {
                // Firmware info is requested for the assetId; filterToSingleList keeps the entries
                // that TuyaMultiFunction(2) accepts (its result cast to Boolean), and
                // mapFlatToList turns each kept entry into a SharedOtaUpdate with its version and
                // description.
                addDisposable(tuyaIotRemoteDataSource.communicationManager
                    .getFirmwaresInfo(iotAppliance.assetId)
                    .filterToSingleList { TuyaMultiFunction(2).invoke(it) as Boolean }
                    .mapFlatToList { upgradeInfo ->
                        // only FORCED upgrades are mandatory
                        SharedOtaUpdate(upgradeInfo.version, upgradeInfo.desc,
                            if (upgradeInfo.upgradeType == TuyaUpgradeType.FORCED.value) SharedOtaUpdatePriority.MANDATORY
                            else SharedOtaUpdatePriority.OPTIONAL)
                    }
                    .subscribeBy(
                        onError = TuyaIotOtaCallback(this, 2),
                        onSuccess = TuyaIotOtaCallback(this, 3))
                )
            }
            IotDictionnary.Actions.START_OTA_UPDATE.key -> {
                // firstOrError uses only the first capabilities emission; if the stream completes
                // without one, a NoSuchElementException goes to onError and nothing is started.
                addDisposable(
                    tuyaIotRemoteDataSource.observeCapabilities(iotAppliance)
                        .firstOrError()
                        .flatMapCompletable {
                            // The result is cast to Completable, so sendResult(true, ...) runs
                            // only once that Completable completes.
                            OtaStatusMapper(tuyaIotRemoteDataSource, iotAppliance, 2).invoke(it) as Completable
                        }
                        .subscribeBy(
                            onError = TuyaIotOtaCallback(this, 1),
                            onComplete = {
                                Timber.d("Tuya # OTA Update # OTA Update started.")
                                sendResult(true, IotDictionnary.Results.START_OTA_UPDATE.key)
                            })
                )
            }
            IotDictionnary.Actions.GET_CURRENT_OTA_UPDATE_STATUS.key -> {
                // firstElement yields a Maybe: if the validity stream completes with no value,
                // neither callback runs and no status is reported; errors are only logged.
                addDisposable(
                    tuyaIotRemoteDataSource.observeRobotValidity(iotAppliance)
                        .retryFlowable()
                        .firstElement()
                        .subscribeBy(
                            onError = { Timber.e(LogMessages.messageWithError("Tuya # OTA Update # Fail to get OtaUpdateProgress: ", it)) },
                            onSuccess = TuyaIotOtaCallback(this, 0))
                )
            }

        }

    }

    /**
     * Subscribes on every start to keep pushing status updates. Each start adds another live
     * subscription unless the base class disposes the earlier ones.
     */
    override fun start() {
        super.start()
        addDisposable(
            tuyaIotRemoteDataSource.observeRobotValidity(iotAppliance)
                .retryFlowable()
                .subscribeBy(
                    onError = { Timber.e(LogMessages.messageWithError("Tuya # OTA Update # Fail to get OtaUpdateProgress: ", it)) },
                    onNext = TuyaIotOtaCallback(this, 4))
            )
    }

    /**
     * The filter must list every action matched in handleIntent, because LocalBroadcastManager
     * delivers only in-process broadcasts that match it.
     */
    override fun registerActions(receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        filter.addAction(IotDictionnary.Actions.GET_AVAILABLE_OTA_UPDATES.key)
        filter.addAction(IotDictionnary.Actions.START_OTA_UPDATE.key)
        filter.addAction(IotDictionnary.Actions.GET_CURRENT_OTA_UPDATE_STATUS.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }
}
