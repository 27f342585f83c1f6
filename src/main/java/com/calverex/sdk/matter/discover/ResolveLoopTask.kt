/*
 * Defers one of many unrelated calls to a later run. The constructor stores a selector and two
 * untyped values, and run uses the selector to cast both values to the types that branch expects
 * and pass them to a static helper or to inline logic. The fields are set once and never
 * reassigned, so an instance takes the same branch each time it is run. A mismatch between the
 * selector and the value types shows up only when run executes, as a ClassCastException, not at
 * construction.
 */
package com.calverex.sdk.matter.discover

import android.content.Context
import android.graphics.RectF
import android.util.Log
import android.widget.RelativeLayout
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.alibaba.fastjson.JSONObject
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.utils.UpdateCloudConfigCallback
import com.kochava.tracker.payload.internal.Payload
import com.kochava.tracker.profile.internal.Profile
import com.kochava.tracker.session.internal.SessionManager
import com.calverex.sdk.matter.discover.DiscoverServiceImp.HostAddressListener
import com.calverex.sdk.matter.discover.nsd.NsdResolver
import com.calverex.sdk.matter.nsd.INsdResolveService
import com.calverex.sdk.mqtt.MqttManager
import com.calverex.smart.android.common.scanhelper.WifiScanManager
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.camera.ipccamerasdk.cloud.ThingCloudCamera.AIDetectConfigListener
import com.calverex.smart.camera.ipccamerasdk.cloud.ThingCloudCamera.CloudDiskPropertyListener
import com.calverex.smart.camera.ipccamerasdk.cloud.ThingCloudCamera.CloudSecretListener
import com.calverex.smart.camera.ipccamerasdk.virtual.ThingVirtualCamera
import com.calverex.smart.camera.middleware.PositioningFrameView
import com.calverex.smart.camera.middleware.cloud.bean.AIDetectConfigBean
import com.calverex.smart.camera.middleware.p2p.ThingSmartCameraP2P
import com.calverex.smart.camera.middleware.widget.PositioningDragView
import com.calverex.smart.config.ThingAPConfig
import com.calverex.smart.config.bean.ApResultWifiBean
import com.calverex.smart.config.optimized.ThingApForTlsPresenter
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.optimus.sdk.ThingOptimusSdk
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKitSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo
import io.reactivex.SingleEmitter
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerContext

class ResolveLoopTask : Runnable {

    /**
     * Selects the branch in run. Values 0 to 17 map to explicit cases, and every other value,
     * negatives included, falls to the sweeper cloud-config branch.
     */
    val index: Int

    /**
     * First operand of the selected branch, cast to whatever type that branch needs, such as the
     * listener, manager, presenter or view being acted on.
     */
    val target: Any

    /**
     * Second operand of the selected branch, cast per index in the same way; for 17 it is the
     * violation that gets thrown, and for the default branch it is the emitter.
     */
    val argument: Any

    override fun run() {
        when (index) {
            0 -> { HostAddressListener.dispatchHostAddress(target as HostAddressListener, argument as MatterDiscoveryInfo) }
            1 -> { NsdResolver.resolveLoopFor(target as NsdResolver, argument as INsdResolveService) }
            2 -> { MqttManager.ContextTask.runWithContext(target as MqttManager.ContextTask, argument as Context) }
            3 -> { WifiScanManager.deliverScanResults(target as WifiScanManager, argument as ArrayList<*>) }
            4 -> { CloudSecretListener.notifySecretSuccess(target as IThingResultCallback, argument as String) }
            5 -> { AIDetectConfigListener.notifyAIDetectConfigSuccess(target as IThingResultCallback, argument as AIDetectConfigBean) }
            6 -> { CloudDiskPropertyListener.notifyDiskPropertySuccess(target as IThingResultCallback, argument as JSONObject) }
            7 -> { ThingVirtualCamera.notifyOperationResult(target as ThingVirtualCamera, argument as OperationDelegateCallBack) }
            8 -> { ThingSmartCameraP2P.invokeIsConnecting(target as ThingSmartCameraP2P, argument as OperationDelegateCallBack) }
            9 -> { PositioningDragView.applyLayoutParams(target as PositioningDragView, argument as RelativeLayout.LayoutParams) }
            10 -> { ThingAPConfig.handleApResult(target as ThingAPConfig, argument as ApResultWifiBean) }
            11 -> { ThingAPConfig.invokeResultCallback(target as ThingAPConfig, argument as IResultCallback) }
            12 -> { ThingApForTlsPresenter.handleApResult(target as ThingApForTlsPresenter, argument as ApResultWifiBean) }
            13 -> {
                // Index 13 proceeds only while profile.l() is false, and it checks again after
                // pd.c has run, so s().d(pd) is skipped if the result changed in between.
                val sessionManager: SessionManager = target as SessionManager
                val profile: Profile = sessionManager.a
                if (!profile.l()) {
                    val ctx: Context = sessionManager.b.b
                    val pd: Payload = argument as Payload
                    pd.c(ctx, sessionManager.d)
                    if (!profile.l()) {
                        profile.s().d(pd)
                    }
                }
            }
            14 -> {
                PositioningFrameView.applyLayoutParams(target as PositioningFrameView, argument as RelativeLayout.LayoutParams)
            }
            15 -> {
                PositioningFrameView.applyRectToOverlay(target as PositioningFrameView, argument as RectF)
            }
            16 -> {
                HandlerContext.P(target as CancellableContinuation<*>, argument as HandlerContext)
            }
            17 -> {
                // Index 17 logs the violation at error level, with target cast to String in the
                // message, then throws it, so run never returns normally for this index.
                FragmentStrictMode.a.let {
                    val violation = argument as Violation
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${target as String}", violation)
                    throw violation
                }
            }
            else -> {
                // Any unlisted index looks up the sweeper kit manager, takes its sweeper instance
                // and calls updateCloudConfig with target as a String and a callback wrapping the
                // argument emitter together with that same instance.
                val iSweeperInstance = ThingOptimusSdk.getManager(IThingSweeperKitSdk::class.java).sweeperInstance
                iSweeperInstance.updateCloudConfig(
                    target as String,
                    UpdateCloudConfigCallback(argument as SingleEmitter<*>, iSweeperInstance)
                )
            }
        }
    }

    /**
     * Stores the three values without checking them; the only type checks are the casts in run.
     */
    constructor(index: Int, target: Any, argument: Any) {
        this.index = index
        this.target = target
        this.argument = argument
    }
}
