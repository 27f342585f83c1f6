/*
 * Lets one object stand in for many callback and functional interfaces, each of which casts the
 * stored target to the type it expects and forwards the call. Both target and kind are fixed at
 * construction and never change. Where one interface serves several uses, kind picks the branch.
 * The caller must pair each kind with a target of the matching type, or the first callback throws
 * ClassCastException.
 */
package com.zensavo.modcore.extension.rx

import android.content.Context
import android.net.Network
import com.alibaba.fastjson.JSONObject
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm
import com.zensavo.moddatatracking.api.data.mapper.toEventRealm
import com.zensavo.moddatatracking.api.utils.FenlaVelLogger
import com.zensavo.modpairingiotoverwifi.wifi.datasource.EnableWifiListener
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLegacyDataSource
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiStubRepository
import com.zensavo.moduser.api.network.availability.NetworkAvailabilityListener
import com.zensavo.moduser.api.user.TokenRedirectUrlBuilder
import com.zensavo.moduser.api.user.UrlOrProcessTextFunction
import com.kochava.core.json.internal.JsonObject
import com.kochava.core.storage.queue.internal.StorageQueueUpdateAllListener
import com.kochava.tracker.datapoint.internal.DataPointManager
import com.kochava.tracker.job.internal.JobParams
import com.kochava.tracker.payload.internal.JobBackFillPayloads
import com.kochava.tracker.payload.internal.Payload
import com.kochava.tracker.payload.internal.PayloadQueueUpdateListener
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.events.Event
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.calverex.sdk.ble.core.manager.qddqppb
import com.calverex.sdk.ble.core.protocol.api.OnBleDpsReceiveListener
import com.calverex.sdk.ble.core.protocol.entity.BleDps
import com.calverex.sdk.bluetooth.ppbpqqq
import com.calverex.sdk.bluetooth.ppqdbpp
import com.calverex.sdk.bluetooth.pqpbpqp
import com.calverex.sdk.bluetooth.pqqqddq
import com.calverex.sdk.bluetooth.qqpqqpd
import com.calverex.sdk.device.bddbqbq
import com.calverex.sdk.device.bdqbdpp
import com.calverex.sdk.device.filetrans.FileTransfer
import com.calverex.sdk.device.qqbddbq
import com.calverex.smart.android.common.connecthelper.WiFiBroadcastReceiver
import com.calverex.smart.android.common.connecthelper.WifiConnectHelper
import com.calverex.smart.android.common.scanhelper.IWifiScanResult
import com.calverex.smart.android.common.scanhelper.SmartWifiScanManager
import com.calverex.smart.android.device.callback.SendUdpCallback
import com.calverex.smart.device.bean.ThingDevUpgradeStatusBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IDevOTAListener
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.SummaryResultMapperFunction
import com.zensavo.modiotseb.pairing.ble.PairingStatusHandler
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListAction
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import io.reactivex.functions.Predicate
import io.realm.Realm
import timber.log.Timber

/**
 * Unchecked casts are unavoidable because target arrives as Any? and is cast to generic types such
 * as List<Event> and Array<Event>.
 */
@Suppress("UNCHECKED_CAST")
class CallbackBridge(@JvmField val target: Any?, @JvmField val kind: Int) :
        Predicate<Any>,
        Function5<Any, Any, Any, Any, Any, Any>,
        Function3<Any, Any, Any, Any>,
        CompletableOnSubscribe,
        Realm.Transaction,
        StorageQueueUpdateAllListener,
        NetworkAvailabilityListener,
        PayloadQueueUpdateListener,
        SFMCSdkReadyListener,
        MarketingCloudSdk.WhenReadyListener,
        pqpbpqp.pdqppqb,
        ppbpqqq.bqqppqq,
        OnBleDpsReceiveListener,
        pqqqddq,
        bddbqbq.pdqppqb,
        SendUdpCallback,
        IDevOTAListener,
        WiFiBroadcastReceiver.INetConnectResultCallback,
        IWifiScanResult {

    /**
     * Kind 0 always returns true, 4 to 8 return the target's own Boolean result, and any other
     * kind falls to SelectWifiListAction; a bridge built with kind 1, for example, would take the
     * else branch here.
     */
    override fun test(pair: Any): Boolean {
        return when (kind) {
            // The function runs only for its side effect, and its result is discarded by also.
            0 -> true.also {
                (target as SummaryResultMapperFunction).invoke(pair)
            }
            4 -> (target as SummaryResultMapperFunction).invoke(pair) as Boolean
            5 -> (target as SummaryResultMapperFunction).invoke(pair) as Boolean
            6 -> (target as PairingStatusHandler).invoke(pair) as Boolean
            7 -> (target as PairingStatusHandler).invoke(pair) as Boolean
            8 -> (target as PairingStatusHandler).invoke(pair) as Boolean
            else -> (target as SelectWifiListAction).invoke(pair) as Boolean
        }
    }

    /**
     * Ignores kind and casts the builder's result to String, so a non-String result throws here.
     */
    override fun c(user: Any, cookie: Any, callbackRedirectUrl: Any): Any {
        return (target as TokenRedirectUrlBuilder).invoke(user, cookie, callbackRedirectUrl) as String
    }

    /**
     * Every kind, 12 or not, takes the same UrlOrProcessTextFunction path with the five arguments
     * in order.
     */
    override fun b(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): Any {
        return when (kind) {
            12 -> (target as UrlOrProcessTextFunction).invoke(t1, t2, t3, t4, t5) as String
            else -> (target as UrlOrProcessTextFunction).invoke(t1, t2, t3, t4, t5) as String
        }
    }

    override fun f(emitter: CompletableEmitter) {
        when(kind) {
            // Kind 10 completes only once Wi-Fi is on; every other kind completes right away.
            10 -> {
                val dataSource = target as PairingIotWifiLegacyDataSource
                val wifiManager = dataSource.wifiManager
                // A null wifiManager is treated like disabled Wi-Fi, so completion then rests on
                // the receiver listener alone.
                if (wifiManager != null && wifiManager.isWifiEnabled) {
                    completeEmitter(emitter)
                } else {
                    // Completes once the receiver reports that Wi-Fi has been switched on
                    val listener = EnableWifiListener(dataSource, emitter)
                    val receiver = dataSource.wifiConnectivityReceiver
                    Timber.d("register")
                    // The listener is registered before Wi-Fi is switched on, so a state change
                    // that follows setWifiEnabled still reaches it.
                    receiver.listeners.add(listener)
                    dataSource.wifiManager?.setWifiEnabled(true)
                }
            }

            else ->{
                (target as PairingIotWifiStubRepository).wifiManager?.setWifiEnabled(true)
                // The emitter completes without waiting, whether or not the request to enable
                // Wi-Fi took effect.
                emitter.onComplete()
            }
        }
    }

    override fun d(realm: Realm) {
        // Kind 1 handles a single Event and kind 2 a List of Events, each converted with
        // toEventRealm; any other kind deletes stored events from an ArrayList.
        when (kind) {
            1 -> {
                (target as com.zensavo.moddatatracking.api.data.beans.Event)
                        .toEventRealm().apply {
                            realm.g0(this)
                            FenlaVelLogger.lazyInstance
                            toString()
                            FenlaVelLogger.log()
                        }
            }
            2 -> {
                (target as List<com.zensavo.moddatatracking.api.data.beans.Event>).forEach {
                    realm.g0(it.toEventRealm())
                }
            }
            else -> {
                (target as ArrayList<com.zensavo.moddatatracking.api.data.beans.Event>).forEach { event ->
                    // Only events already delivered by every sender are removed
                    val allSent = event.senders.none { sender -> !sender.sent }
                    // With no senders, none returns true and the event counts as fully sent. With
                    // senders [sent, unsent], none finds the unsent one and the event is skipped.
                    if (!allSent) {
                        return@forEach
                    }

                    // The row is matched on mEventId against the event's eventId, and the safe
                    // call means a null from n() deletes nothing.
                    realm.h0(EventRealm::class.java).also {
                        it.k("mEventId", event.eventId)
                    }.n()?.deleteFromRealm()
                }
            }
        }
    }

    override fun ready(sdkInstance: MarketingCloudSdk?) {
        Event.a(target as Event, sdkInstance)
    }

    override fun bdpdqbp(list: List<Any?>?, z: Boolean) {
        // Kind 23 forwards to qqpqqpd itself, while any other kind expects the nested
        // qqpqqpd.pppbppp as target.
        when (kind) {
            23 -> {
                qqpqqpd.a(target as qqpqqpd, list, z)
            }

            else -> {
                qqpqqpd.pppbppp.a(target as qqpqqpd.pppbppp, list, z)
            }
        }
    }

    override fun ready(sfmcSdkInitResult: SFMCSdk?) {
        SFMCSdk.Companion.b(target as Array<com.salesforce.marketingcloud.sfmcsdk.components.events.Event>, sfmcSdkInitResult)
    }

    /**
     * The payload is parsed, given the context and DataPointManager from the job params, and then
     * checked by d. It comes back re-serialized if allowed, or null otherwise.
     */
    override fun a(payloadJson: String?): String? {
        val payload = Payload.j(JsonObject.s(payloadJson, true))
        JobBackFillPayloads.s
        // Here target is itself a CallbackBridge, and its own target must be the JobParams, so two
        // levels of casting are needed.
        val jobParams = (target as CallbackBridge).target as JobParams
        val context: Context = jobParams.c.b
        val dataPointManager: DataPointManager = jobParams.d
        payload.c(context, dataPointManager)
        // A null return, logged as a removal, drops the payload from the queue update instead of
        // rewriting it.
        if (!payload.d(dataPointManager)) {
            JobBackFillPayloads.t.e("Removing payload that is no longer allowed")
            return null
        }
        return payload.toJson().toString()
    }

    override fun firmwareUpgradeStatus(status: ThingDevUpgradeStatusBean?) {
        qqbddbq.a(target as qqbddbq, status)
    }

    override fun onResult(error: Long, resultCode: Int) {
        FileTransfer.bdpdqbp(target as IThingResultCallback<*>, error, resultCode)
    }

    override fun onConnectSuccess(network: Network?) {
        WifiConnectHelper.a(target as WifiConnectHelper, network)
    }

    override fun bdpdqbp(){
        ppbpqqq.a(target as ppbpqqq)
    }

    /**
     * Each BLE dps upload is passed unchanged, possibly null, to ppqdbpp.a together with the
     * target.
     */
    override fun onDpsUpload(dps: BleDps?) {
        ppqdbpp.a(target as ppqdbpp, dps)
    }

    override fun bdpdqbp(code: Int, message: String?, data: JSONObject?, z: Boolean) {
        (target as bdqbdpp).bppdpdq(code, message, data, z)
    }

    /**
     * Forwards the flag to qddqppb.a with the target.
     */
    override fun bdpdqbp(z: Boolean) {
        qddqppb.a(target as qddqppb, z)
    }

    /**
     * The result is cast to a non-null List<*>, so a null or non-list scan result throws before
     * SmartWifiScanManager sees it.
     */
    override fun onResult(result: Any?) {
        SmartWifiScanManager.a(target as SmartWifiScanManager, result as List<*>)
    }

}
