/*
 * Runs one of thirty small UI, device or background jobs against a single target, chosen by a kind
 * fixed at construction. Both fields are set once. Each branch first casts target to the type its
 * kind expects, so pairing a kind with the wrong target throws ClassCastException. Some branches
 * touch views and kind 17 sleeps, so the thread that runs this matters per kind. Any unmatched
 * kind, negatives included, reaches the final else.
 */
package app.map.polygon

import android.graphics.Point
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.core.content.ContextCompat
import androidx.core.view.e
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.tasks.DispatchedTask
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.communication.receivers.actions.stub.StubIotActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.stub.StubZeroConfActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.communication.receivers.dictionary.ZeroConfDictionary
import com.zensavo.dralalor.components.recyclerview.iot_connection_viewholder.IotConnectionPairingPushButtonStepViewHolder
import com.zensavo.dralalor.databinding.FragmentPermanentMapScheduleDetailBinding
import com.zensavo.dralalor.fragments.iot_connection.IotConnectionPairingFragment
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.spot.CleaningSpotActivity
import com.zensavo.dralalor.widget.PopoverView
import com.zensavo.aspitefal.R
import com.zensavo.moddatatracking.api.data.`EventRepositoryImpl$checkEventToSend$1`
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm
import com.zensavo.moddatatracking.api.data.local.PendingEventsListener
import com.zensavo.modiot.internal.services.Retry
import com.zensavo.moduser.ui.base.AbsRcuFragment
import com.kochava.tracker.deviceid.internal.JobRetrieveDeviceId
import com.calverex.sdk.aistream.audio.AudioDetectManager
import com.calverex.sdk.aistream.audio.AudioTrackPlayer
import com.calverex.sdk.ble.core.blemesh.BleMeshController
import com.calverex.sdk.ble.core.manager.NormalBleConnectManager
import com.calverex.sdk.bluetooth.ppbbdpp
import com.calverex.sdk.bluetooth.pqpbpqp
import com.calverex.sdk.device.bddbqbq
import com.calverex.sdk.device.dddbqdq
import com.calverex.sdk.device.pdpqqpp
import com.calverex.sdk.device.ppbdqqp
import com.calverex.sdk.device.pqpbdqq
import io.realm.Realm
import io.realm.Sort
import java.util.HashMap
import timber.log.Timber

/**
 * Runnable whose work is selected by [kind] and applied to [target].
 */
class TaskRunner : Runnable {
    val kind: Int
    val target: Any

    /**
     * Kind 8 constructor for JobRetrieveDeviceId. deviceId is accepted but not stored.
     */
    constructor(job: JobRetrieveDeviceId, deviceId: String) {
        kind = 8
        target = job
    }

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun run() {
        when (kind) {
            // Clears the selection of every room on the map.
            0 -> {
                // Nothing happens while the map has no input. Otherwise all rooms are deselected
                // before one invalidate, so the view redraws once rather than once per room.
                val mapView = (target as PolygonMapViewContainer).polygonMapView
                val inputMap = mapView.inputMap
                if (inputMap != null) {
                    for (room in inputMap.rooms) {
                        (room as Room).isSelected = false
                    }
                    mapView.invalidate()
                }
            }
            1 -> (target as FragmentPermanentMapScheduleDetailBinding).scrollView.e(View.FOCUS_DOWN)
            2 -> {
                // Reports the CREATED status under the CHECK_PAIRED_STATUS key through the stub
                // receiver.
                val key = IotDictionnary.Actions.CHECK_PAIRED_STATUS.key
                val status = LocalPairingStatus.CREATED
                (target as StubIotActionsReceiver).sendResult(status, key)
            }
            3 -> {
                val key = ZeroConfDictionary.Results.WIFI_ZERO_CONF_SUCCESS.key
                (target as StubZeroConfActionsReceiver).sendResult("Home_Wifi", key)
            }
            4 -> RippleHostView.a(target as RippleHostView)
            5 -> {
                val composeView = target as AndroidComposeView
                // T0 is cleared first, and only a present L0 whose action is hover exit reaches T.
                // A null L0 throws NullPointerException, and any other action throws
                // IllegalStateException.
                composeView.T0 = false
                val event = composeView.L0!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                composeView.T(event)
            }
            6 -> {
                val accessibilityDelegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each try/finally closes its trace section even if the call throws, keeping the
                // sections balanced. L is reset only after both calls succeed, so an exception
                // leaves it true.
                Trace.beginSection("measureAndLayout")
                try {
                    accessibilityDelegate.d.y(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    accessibilityDelegate.n()
                } finally {
                    Trace.endSection()
                }
                accessibilityDelegate.L = false
            }
            7 -> {
                val owner = target as ProcessLifecycleOwner
                // Order matters because the ON_STOP check reads f, which the pause step may have
                // just set. With e = 0 and d = 0, one run sends ON_PAUSE, then ON_STOP, and sets
                // g. With e = 1, ON_STOP goes out only if f was already true.
                val resumedCount = owner.e
                val registry = owner.i
                if (resumedCount == 0) {
                    owner.f = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.d == 0 && owner.f) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    owner.g = true
                }
            }
            8 -> {
                target as JobRetrieveDeviceId
                throw NullPointerException()
            }
            9 -> {
                // Wraps the initializer in a DispatchedTask of kind 20 and hands it to
                // initializer.d.c instead of working here.
                val initializer = target as WorkInitializer
                val task = DispatchedTask(initializer, 20)
                initializer.d.c(task)
            }
            10 -> (target as CarouselLayoutManager).i1()
            11 -> {
                val editText: View = target as EditText
                // The follow-up is posted to the view's queue, so it runs after this pass and
                // after the focus request.
                editText.requestFocus()
                editText.post(e(1, editText))
            }
            12 -> {
                val holder = target as IotConnectionPairingPushButtonStepViewHolder
                // One tick: the count is decremented before the display update, so a countdown of
                // 10 shows 9. The next tick is scheduled afterwards.
                holder.countdown--
                holder.updateCountdown()
                holder.scheduleCountdown()
            }
            13 -> {
                val fragment = target as IotConnectionPairingFragment
                // Each run checks pairing with the fragment's stored request and a new callback
                // instance.
                fragment.pairingService.checkPairing(fragment.pairingRequest, IotConnectionPairingFragment.pairingCallback())
            }
            // Scrolls to the bottom of the content.
            14 -> {
                val scrollView = target as NestedScrollView
                // The offsets are relative. dx = -scrollX returns to the left edge, and dy aims at
                // the child's full height. With a 2000 px child at scrollY 500 the view moves 1500
                // px over 1000 ms.
                val height = scrollView.getChildAt(0).height
                scrollView.u(0 - scrollView.scrollX, height - scrollView.scrollY, 1000, false)
            }
            // Shows the popover explaining the spot cleaning mode.
            15 -> {
                val activity = target as CleaningSpotActivity
                val container = activity.viewBinding.cleaningSpotLayout
                // Without cleaningSpotLayout nothing is shown, not even backgroundPopover.
                if (container != null) {
                    activity.backgroundPopover.visibility = View.VISIBLE
                    val popover = PopoverView(activity)
                    popover.popoverOrigin = Point(0, 0)
                    popover.popoverSize = Point(0, 0)
                    popover.isAnimating = false
                    popover.animationDuration = 300
                    popover.isShowing = false
                    val content = View.inflate(activity, R.layout.popover_clean_spot_layout, null)
                    popover.setBackgroundColor(0)
                    popover.setOnTouchListener(popover)
                    popover.backgroundRes = R.drawable.anim_blank
                    popover.arrowImageRes = R.drawable.icon_popover_arrow_up
                    popover.circleImageRes = 2131166853
                    popover.arrowImageLeftRes = R.drawable.icon_popover_arrow_left
                    popover.arrowImageRightRes = R.drawable.icon_popover_arrow_right
                    popover.popoverLayout = RelativeLayout(popover.context)
                    popover.popoverLayout.setBackgroundDrawable(
                        ContextCompat.getDrawable(popover.context, popover.backgroundRes)
                    )
                    popover.popoverLayout.addView(
                        content,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // UNSPECIFIED specs let the content report its natural size before the popover
                    // is sized from it.
                    content.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val imageAsDrawable = ContextCompat.getDrawable(popover.context, popover.circleImageRes)
                    val measuredHeight = content.measuredHeight
                    // Height is the circle drawable's intrinsic height plus the content height
                    // minus popover_margin, truncated: 40 + 200 - 16.5 gives 223. A missing
                    // drawable throws NullPointerException here.
                    val popoverHeight = (imageAsDrawable!!.intrinsicHeight + measuredHeight
                            - popover.resources.getDimension(R.dimen.popover_margin)).toInt()
                    popover.setContentSizeForViewInPopover(Point(content.measuredWidth, popoverHeight))
                    popover.setDelegate(activity)
                    // The activity becomes the delegate before showing. The popover is then
                    // anchored to startCleaningSpotButton's frame inside the container.
                    popover.show(container, PopoverView.frameOf(activity.startCleaningSpotButton))
                }
            }
            16 -> {
                // The Realm instance is not closed here. It is passed with the results to the
                // PendingEventsListener given to results.b.
                val realm = Realm.getDefaultInstance()
                val query = realm.where(EventRealm::class.java)
                query.s(Sort.DESCENDING)
                val results = query.m()
                results.b(PendingEventsListener(realm, target as `EventRepositoryImpl$checkEventToSend$1`, results))
            }
            // Retries the action with a doubling delay, at most 5 times.
            17 -> while (true) {
                // getAndIncrement advances the counter before the comparison. From attempts 0 and
                // delaySeconds 1, the action runs five times, with waits of 1, 2, 4, 8 and 16 s.
                // Cancellation is checked only at the loop top, so a cancel during a sleep stops
                // the next attempt, not the current wait. The sleep blocks the running thread.
                val retry = target as Retry
                if (retry.isCancelled || retry.attempts.getAndIncrement() >= 5) {
                    return
                }
                retry.action.invoke(retry)
                Timber.Forest.k("Wait " + retry.delaySeconds + " second(s)")
                Thread.sleep(retry.delaySeconds * 1000)
                retry.delaySeconds *= 2
            }
            18 -> (target as AbsRcuFragment).webView.destroy()
            // From here on each branch casts target and delegates to the type named in it. Kind 26
            // expects a HashMap of strings instead.
            19 -> AudioDetectManager.a(target as AudioDetectManager)
            20 -> AudioTrackPlayer.b(target as AudioTrackPlayer)
            21 -> BleMeshController.a(target as BleMeshController)
            22 -> NormalBleConnectManager.a(target as NormalBleConnectManager)
            23 -> ppbbdpp.a(target as ppbbdpp)
            24 -> pqpbpqp.a(target as pqpbpqp)
            25 -> bddbqbq.a(target as bddbqbq)
            26 -> dddbqdq.bdpdqbp(target as HashMap<String?, String?>)
            27 -> (target as pdpqqpp).pbpdpdp()
            28 -> ppbdqqp.a(target as ppbdqqp)
            else -> pqpbdqq.a(target as pqpbdqq)
        }
    }
}
