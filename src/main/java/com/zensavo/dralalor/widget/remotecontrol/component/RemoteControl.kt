/*
 * Hosts a RemoteControlComponentLayout and fills it from a RemoteControlConfiguration. It adds a
 * header view built from the robot status stream and the robot name, followed by one block view
 * per configured block. The same status stream, reduced to changes of mode, then drives the
 * layout: blocking modes collapse and lock it, and other modes open or collapse it. Header height
 * and level changes are read straight from the layout. The CompositeDisposable is cleared on
 * detach, and setConfiguration relies on the layout inflated in init.
 */
package com.zensavo.dralalor.widget.remotecontrol.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.zensavo.architecture.mvi.extension.addTo
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.localenum.RobotStatusMode.CLEANING
import com.zensavo.dralalor.beans.localenum.RobotStatusMode.DISCONNECTED
import com.zensavo.dralalor.beans.localenum.RobotStatusMode.ERROR
import com.zensavo.dralalor.beans.localenum.RobotStatusMode.LIFTED
import com.zensavo.dralalor.beans.localenum.RobotStatusMode.RECOVERY
import com.zensavo.dralalor.beans.localenum.RobotStatusMode.UPGRADING
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.widget.remotecontrol.component.block.view.RemoteControlBlockView
import com.zensavo.dralalor.widget.remotecontrol.component.view.RemoteControlComponentDrawer
import com.zensavo.dralalor.widget.remotecontrol.component.view.RemoteControlComponentDrawer.Action.Collapse
import com.zensavo.dralalor.widget.remotecontrol.component.view.RemoteControlComponentDrawer.Action.OpenToLevel
import com.zensavo.dralalor.widget.remotecontrol.component.view.RemoteControlComponentLayout
import com.zensavo.dralalor.widget.remotecontrol.component.view.header.RemoteControlHeaderView
import com.zensavo.dralalor.widget.remotecontrol.component.view.mapper.toHeaderConfiguration
import com.zensavo.dralalor.widget.remotecontrol.component.view.mapper.toViewConfiguration
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class RemoteControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val compositeDisposable = CompositeDisposable()

    private val remoteControlLayout: RemoteControlComponentLayout
        get() = findViewById(R.id.remoteControlLayout)

    init {
        View.inflate(context, R.layout.view_remote_control, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.clear()
    }

    /**
     * Also invalidates each direct child of the drawer, since children yields only one level of
     * views.
     */
    override fun invalidate() {
        super.invalidate()
        findViewById<RemoteControlComponentDrawer>(R.id.remoteComponentDrawer).children.forEach { it.invalidate() }
    }

    fun getHeaderHeight(): Int =
        remoteControlLayout.headerHeight

    fun getRemoteControlLevelChange(): Observable<Int> =
        remoteControlLayout.levelChangeObservable

    /**
     * Header content is added before the block views, so the layout receives them in that order.
     */
    fun setConfiguration(configuration: RemoteControlConfiguration) {
        val headerContentView = RemoteControlHeaderView(
            context,
            configuration.robotStatusObservable
                .map { it.toHeaderConfiguration(context, configuration.robotName) })
        remoteControlLayout.addContent(headerContentView)

        configuration.blocks
            .map { RemoteControlBlockView(context, it.toViewConfiguration()) }
            .also {
                it.forEach { blockView ->
                    remoteControlLayout.addContent(blockView)
                }
            }

        // Keying distinctUntilChanged on mode drops statuses that differ only in other fields, so
        // the drawer reacts once per mode change.
        configuration.robotStatusObservable
            .distinctUntilChanged { status -> status.mode }
            .observeOn(AndroidSchedulers.mainThread())
            .let { observeRobotStatusModeToRemoteOpening(it) }
    }

    /**
     * LATEST keeps only the newest mode if the subscriber falls behind. Zipping with a counter
     * marks the first emission, which lets the first status behave differently from later ones.
     */
    private fun observeRobotStatusModeToRemoteOpening(robotStatusObservable: Observable<LocalRobotStatus>) {
        robotStatusObservable
            .toFlowable(BackpressureStrategy.LATEST)
            .map { localRobotStatus ->
                localRobotStatus.mode
            }
            .zipWith(Flowable.range(0, Int.MAX_VALUE)) { statusMode, indice ->
                statusMode to (indice == 0)
            }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { (statusMode, firstValue) ->
                    Timber.d("New status mode : %s", statusMode)
                    when (statusMode) {
                        // In these five modes the drawer is collapsed and locked, with true passed
                        // to lock only for ERROR; for example, LIFTED gives Collapse and then
                        // lock(false).
                        ERROR, DISCONNECTED, LIFTED, UPGRADING, RECOVERY -> {
                            remoteControlLayout.triggerAction(Collapse)
                            remoteControlLayout.lock(statusMode == ERROR)
                        }
                        else -> {
                            // Any other mode unlocks first, so a lock set by a blocking mode is
                            // lifted before the actions below.
                            remoteControlLayout.unlock()

                            // A later switch into CLEANING collapses the drawer, while a first
                            // status of CLEANING leaves it as it is.
                            if (!firstValue && statusMode == CLEANING) {
                                remoteControlLayout.triggerAction(Collapse)
                            }
                            // Only a first status that isn't CLEANING opens to level 1; later
                            // non-cleaning modes leave the level unchanged.
                            if (firstValue && statusMode != CLEANING) {
                                remoteControlLayout.triggerAction(OpenToLevel(1))
                            }
                        }
                    }
                })
            .addTo(compositeDisposable)
    }
}
