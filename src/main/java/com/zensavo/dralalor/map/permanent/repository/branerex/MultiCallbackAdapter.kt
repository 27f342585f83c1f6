/*
 * Implements many unrelated callback and function interfaces in one class, so a single instance
 * can be passed wherever any of them is expected. The constructor's kind matters only to the two
 * subscribe methods and to onHandler, where it selects the robot command, the messaging task or
 * the handler to call; every other method ignores it. The single-subscribe path sends one robot
 * command for each subscription and leaves the emitter with that command's callback. The
 * completable path either attaches listeners to a messaging task or completes at once.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import android.net.Network
import android.os.Looper

import cc.branerex.robartsdk2.commands.GetCleaningGridMapRobotCommand
import cc.branerex.robartsdk2.commands.GetRobotPoseRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetCurrentMapIdRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetFeatureMapRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetMapsRobotCommand
import cc.branerex.robartsdk2.factory.BranerexSDKFactory

import com.google.firebase.messaging.FirebaseMessaging
import com.zensavo.dralalor.user.usecase.TaskEmitterListener
import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.calverex.sdk.bluetooth.pbqpqdp
import com.calverex.sdk.device.filetrans.FileTransfer
import com.calverex.sdk.mqtt.dqqbdqb
import com.calverex.smart.android.blemesh.api.MeshConnectStatusListener
import com.calverex.smart.android.device.ThingNetworkBinder
import com.calverex.smart.android.device.callback.ServerStopListener
import com.calverex.smart.android.network.Business
import com.calverex.smart.sdk.api.ITemporaryCallBack

import comparators.SortingComparator

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BooleanSupplier
import io.reactivex.functions.Function3
import io.realm.DynamicRealmObject
import io.realm.Realm
import io.realm.RealmObjectSchema

import java.net.InetAddress
import java.util.Arrays

import okhttp3.Dns

class MultiCallbackAdapter(val kind: Int) :
    SingleOnSubscribe<Any>, Function3<Any?, Any?, Any?, Any?>, CompletableOnSubscribe,
    Realm.Transaction, MeshConnectStatusListener, ThingNetworkBinder.INetworkProvider, ServerStopListener,
    ITemporaryCallBack, BooleanSupplier, Dns, RealmObjectSchema.Function {

    override fun getNetworkByHandle(p0: Long): Network? {
        return FileTransfer.bdpdqbp(p0)
    }

    /**
     * Returns true only on the thread that owns the main Looper; a thread without a Looper gets
     * null from myLooper and so returns false.
     */
    override fun getAsBoolean(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

    /**
     * Resolves every address for the host, which throws UnknownHostException when none is found,
     * and reorders them in place with SortingComparator(11). Arrays.asList gives a fixed-size
     * list, which can be sorted but not grown or shrunk.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        return Arrays.asList(*InetAddress.getAllByName(hostname))
            .apply {
                sortWith(SortingComparator(11))
            }
    }

    override fun onConnectStatusChanged(p0: String, p1: Int) {
        pbqpqdp.bdpdqbp(p0, p1)
    }

    /**
     * The access and OpenID tokens must be non-null Strings or the casts throw, while a null third
     * token becomes the empty string.
     */
    override fun apply(accessToken: Any?, openIdToken: Any?, optionalToken: Any?): Any {
        return AuthenticationTokens(
            accessToken as String,
            openIdToken as String,
            optionalToken as String? ?: ""
        )
    }

    override fun execute(realm: Realm) {
        realm.V()
    }

    /**
     * Kinds 0 to 3 pick the cleaning-grid, maps, current-map-id and robot-pose commands, and any
     * other kind sends the feature-map command. The emitter is handed to the command's callback,
     * so that callback decides the Single's outcome.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (kind) {
            0 -> BranerexSDKFactory.d().c().a(
                GetCleaningGridMapRobotCommand(
                    CleaningGridMapCallback(emitter)
                )
            )
            1 -> BranerexSDKFactory.d().c().a(
                GetMapsRobotCommand(
                    AllMapsInfoCallback(emitter)
                )
            )
            2 -> BranerexSDKFactory.d().c().a(
                GetCurrentMapIdRobotCommand(
                    CurrentMapIdCallback(emitter)
                )
            )
            3 -> BranerexSDKFactory.d().c().a(
                GetRobotPoseRobotCommand(
                    RobotPositionCallback(emitter)
                )
            )
            else -> BranerexSDKFactory.d().c().a(
                GetFeatureMapRobotCommand(
                    FeatureMapCallback(emitter)
                )
            )
        }
    }

    /**
     * A null or empty unit is set to UNIT_32, so "" becomes UNIT_32, and any other value is
     * written back unchanged.
     */
    override fun apply(dynamicRealmObject: DynamicRealmObject) {
        val unit = dynamicRealmObject.getString("unit")
        if (unit.isNullOrEmpty()) {
            dynamicRealmObject.setString(
                "unit",
                "UNIT_32"
            )
        } else {
            dynamicRealmObject.setString(
                "unit",
                unit
            )
        }
    }

    /**
     * Kinds 6 and 7 attach complete, failure and cancel listeners to a task, and each listener
     * wraps the same emitter with its own TaskEmitterListener index. Every other kind completes
     * the emitter right away through completeCompletableIfActive.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        when (kind) {
            6 -> FirebaseMessaging.d().b()
                .addOnCompleteListener(
                    TaskEmitterListener(
                        emitter,
                        5
                    )
                )
                .addOnFailureListener(
                    TaskEmitterListener(
                        emitter,
                        0
                    )
                )
                .addOnCanceledListener(
                    TaskEmitterListener(
                        emitter,
                        1
                    )
                )
            7 -> FirebaseMessaging.d().g()
                .addOnCompleteListener(
                    TaskEmitterListener(
                        emitter,
                        2
                    )
                )
                .addOnFailureListener(
                    TaskEmitterListener(
                        emitter,
                        3
                    )
                )
                .addOnCanceledListener(
                    TaskEmitterListener(
                        emitter,
                        4
                    )
                )
            else -> completeCompletableIfActive(emitter)
        }
    }

    /**
     * Kinds 13 and 14 pick the two dqqbdqb handlers, and every other kind goes to
     * Business.RequestTask; each one receives all three arguments unchanged.
     */
    override fun onHandler(p0: String?, p1: String?, p2: MutableList<Any>): MutableList<Any> {
        return when (kind) {
            13 -> {
                dqqbdqb.bdpdqbp(p0, p1, p2)
            }
            14 -> {
                dqqbdqb.pdqppqb(p0, p1, p2)
            }
            else -> {
                Business.RequestTask.a(p0, p1, p2)
            }
        }
    }

    override fun onStopped() {
        FileTransfer.qqdbbpp()
    }
}
