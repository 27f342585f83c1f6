/*
 * Wraps a RemoteControlComponentDrawer and an opaque background view, both inflated from a layout.
 * Content, actions and lock state are passed on to the drawer, and the drawer's progress stream,
 * level-change stream and header height are exposed to callers. Once the view is attached, it
 * follows the drawer's progress to fade the background in and out and to make the background a tap
 * target that collapses the drawer. Drawer calls are posted to the drawer's message queue rather
 * than run at once.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.extension.isInBounds
import com.zensavo.modcore.ui.extension.subscribeBy
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

private const val UNLOCKED_REMOTE_ALPHA = 1.0f
private const val LOCKED_REMOTE_ALPHA = 0.5f

class RemoteControlComponentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Looked up on every access instead of being cached, so it only resolves after the inflate in
     * init has run.
     */
    private val remoteComponentDrawer: RemoteControlComponentDrawer
        get() = findViewById(R.id.remoteComponentDrawer)

    private val opaqueBackground: View
        get() = findViewById(R.id.opaqueBackground)

    val progressObservable: Observable<Float>
        get() = remoteComponentDrawer.getProgressObservable()

    val levelChangeObservable: Observable<Int>
        get() = remoteComponentDrawer.getLevelChangeObservable()

    val headerHeight: Int
        get() = remoteComponentDrawer.headerHeight

    init {
        View.inflate(context, R.layout.view_remote_control_component_layout, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeRemoteProgress()
    }

    override fun onClick(v: View?) {
        when (v) {
            opaqueBackground -> triggerAction(RemoteControlComponentDrawer.Action.Collapse)
        }
    }

    // While the drawer is collapsed, touches outside of it are intercepted
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        with(remoteComponentDrawer) {
            // The receiver of isInBounds is the drawer, so the bounds tested are the drawer's own,
            // not this layout's.
            return isCollapsed() && !isInBounds(ev.x, ev.y)
        }
    }

    fun addContent(contentView: View) {
        remoteComponentDrawer.addContent(contentView)
    }

    fun triggerAction(action: RemoteControlComponentDrawer.Action) {
        // Posting defers the action to the drawer's message queue, so it runs after any layout
        // work already queued there.
        remoteComponentDrawer.post {
            remoteComponentDrawer.triggerAction(action)
        }
    }

    /**
     * Alpha is only lowered when asked, but unlock always restores full alpha, whichever way the
     * layout was locked.
     */
    fun lock(shouldLockWithAlpha: Boolean = false) {
        remoteComponentDrawer.post { remoteComponentDrawer.lock() }
        if (shouldLockWithAlpha) {
            alpha = LOCKED_REMOTE_ALPHA
        }
    }

    fun unlock() {
        remoteComponentDrawer.post { remoteComponentDrawer.unlock() }
        alpha = UNLOCKED_REMOTE_ALPHA
    }

    private fun observeRemoteProgress() {
        // Runs on each attach; AutoDispose with ViewScopeProvider ends the subscription on detach,
        // and distinctUntilChanged skips repeated progress values.
        remoteComponentDrawer.getProgressObservable()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribeBy(onError = { Timber.e(it) }, onNext = {
                with(opaqueBackground) {
                    // Only at a progress of 0.05 or more does a tap on the background trigger
                    // Collapse.
                    if (it >= 0.05) {
                        setOnClickListener(this@RemoteControlComponentLayout)
                    } else {
                        setOnClickListener(null)
                    }
                    // The background reaches two thirds of the progress value: progress 1.0 gives
                    // about 0.67 alpha, and 0.3 gives 0.2.
                    alpha = it / 3 * 2
                }
            })
    }
}
