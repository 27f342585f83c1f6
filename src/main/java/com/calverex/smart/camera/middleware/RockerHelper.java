/*
 * Turns a touch gesture into joystick-style direction callbacks. ACTION_DOWN records the start
 * point and, unless no direction is allowed, queues message 1 for 500 ms later. handleMessage
 * turns that message into the long-press state and vibrates. Only in that state do ACTION_MOVE
 * events measure the drag from the start point. Past SWIPE_THRESHOLD, the drag maps to a direction
 * code, and each change of code fires the matching callback. Lifting the finger, cancelling, or
 * putting down a second finger ends the gesture with onCancel.
 */
package com.calverex.smart.camera.middleware;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderDirectionCallback;
import com.calverex.smart.camera.ipccamerasdk.monitor.RockerAvailableDirection;
import com.calverex.smart.camera.utils.chaos.DensityUtil;
import com.calverex.smart.camera.utils.chaos.L;

public final class RockerHelper implements Handler.Callback {
    public static final int SWIPE_THRESHOLD = DensityUtil.dip2px(50.0f);
    public static final int STATE_LONG_PRESS = 1;

    /**
     * Handler(this) binds to the Looper of the constructing thread, so RockerHelper must be built
     * on a thread that has one, usually the UI thread; the delayed message comes back through
     * handleMessage.
     */
    public final Handler handler = new Handler(this);
    public OnRenderDirectionCallback directionCallback = null;

    /**
     * Off by default: onTouchEvent ignores every event until this is set to true.
     */
    public boolean enabled = false;

    /**
     * When this is NONE, ACTION_DOWN never queues the long-press message, so the long-press state
     * and the direction callbacks are never reached.
     */
    public RockerAvailableDirection availableDirection = RockerAvailableDirection.NONE;
    public float startX = 0.0f;
    public float startY = 0.0f;
    public final Context context;
    /**
     * 0 means the long press has not happened yet, and STATE_LONG_PRESS means it has and dragging
     * is being tracked.
     */
    public int touchState = 0;
    /**
     * -1 means no direction is currently active, so there is nothing to cancel.
     */
    public int lastDirection = -1;

    public RockerHelper(Context context) {
        this.context = context;
    }

    public final void onTouchEvent(MotionEvent event) {
        if (this.enabled) {
            int actionMasked = event.getActionMasked();
            // MotionEvent action values: 0 is DOWN, 1 UP, 2 MOVE, 3 CANCEL and 5 POINTER_DOWN.
            if (actionMasked != 0) {
                if (actionMasked == 2) {
                    if (this.touchState != STATE_LONG_PRESS) {
                        // Any MOVE before the long press removes the pending message. A drag that
                        // starts early never becomes a rocker gesture; the finger must produce no
                        // MOVE events during the 500 ms.
                        this.handler.removeCallbacksAndMessages(null);
                        return;
                    }
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    // The offsets are measured from the ACTION_DOWN point, not from where the long
                    // press fired, so movement during the wait counts too.
                    float f = rawX - this.startX;
                    float f2 = rawY - this.startY;
                    int i = -1;
                    // With a threshold of 100 px, a drag of dx 120 and dy -30 gives a distance of
                    // about 123.7. Under ALL, the horizontal axis wins because 120 is greater than
                    // 30, and dx greater than 0 gives code 1. Inside the threshold the code stays
                    // -1.
                    if (Math.sqrt((double) ((f2 * f2) + (f * f))) >= ((double) SWIPE_THRESHOLD)) {
                        if (this.availableDirection == RockerAvailableDirection.ALL) {
                            // the dominant axis decides: horizontal gives 1/2, vertical gives 4/8
                            i = Math.abs(f) > Math.abs(f2) ? (f > 0.0f ? 1 : 2) : (f2 > 0.0f ? 4 : 8);
                        } else if (this.availableDirection == RockerAvailableDirection.LR) {
                            i = f > 0.0f ? 1 : 2;
                        } else if (this.availableDirection == RockerAvailableDirection.TB) {
                            i = f2 > 0.0f ? 4 : 8;
                        }
                    }
                    // Callbacks fire only when the code changes, so holding or dragging further in
                    // the same direction sends nothing more.
                    if (this.lastDirection != i) {
                        // A direct switch, for example from 1 to 2, sends onCancel and then
                        // onRight. Moving back inside the threshold sends a single onCancel,
                        // through case -1.
                        if (this.lastDirection != -1 && i != -1) {
                            if (this.directionCallback != null) {
                                this.directionCallback.onCancel();
                            }
                            L.i("RockerHelper", "rocker cancel");
                        }
                        this.lastDirection = i;
                        OnRenderDirectionCallback onRenderDirectionCallback = this.directionCallback;
                        // Codes map to callbacks as 1 onLeft, 2 onRight, 4 onUp and 8 onDown. With
                        // these deltas a rightward drag gives 1 and a downward drag gives 4.
                        switch (i) {
                            case -1:
                                if (onRenderDirectionCallback != null) {
                                    onRenderDirectionCallback.onCancel();
                                }
                                L.i("RockerHelper", "rocker cancel");
                                return;
                            case 1:
                                if (onRenderDirectionCallback != null) {
                                    onRenderDirectionCallback.onLeft();
                                }
                                L.i("RockerHelper", "rocker left");
                                return;
                            case 2:
                                if (onRenderDirectionCallback != null) {
                                    onRenderDirectionCallback.onRight();
                                }
                                L.i("RockerHelper", "rocker right");
                                return;
                            case 4:
                                if (onRenderDirectionCallback != null) {
                                    onRenderDirectionCallback.onUp();
                                }
                                L.i("RockerHelper", "rocker bottom");
                                return;
                            case 8:
                                if (onRenderDirectionCallback != null) {
                                    onRenderDirectionCallback.onDown();
                                }
                                L.i("RockerHelper", "rocker down");
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                }
                // UP and CANCEL end the long press and send onCancel only if a direction was
                // active. removeMessages(1) drops a long-press timer that is still pending, so a
                // quick tap never vibrates later.
                if (actionMasked == 1 || actionMasked == 3) {
                    if (this.touchState == STATE_LONG_PRESS) {
                        this.touchState = 0;
                        if (this.lastDirection != -1) {
                            this.lastDirection = -1;
                            OnRenderDirectionCallback onRenderDirectionCallback = this.directionCallback;
                            if (onRenderDirectionCallback != null) {
                                onRenderDirectionCallback.onCancel();
                            }
                            L.i("RockerHelper", "rocker cancel");
                        }
                    }
                    this.handler.removeMessages(1);
                    return;
                }
                // A second finger resets the state even before any long press, cancels an active
                // direction and clears all pending messages. Further MOVEs in the same gesture
                // then only clear messages again.
                if (actionMasked == 5) {
                    L.d("RockerHelper", "ACTION_POINTER_DOWN");
                    this.touchState = 0;
                    if (this.lastDirection != -1) {
                        this.lastDirection = -1;
                        if (this.directionCallback != null) {
                            this.directionCallback.onCancel();
                        }
                        L.i("RockerHelper", "rocker cancel");
                    }
                    this.handler.removeCallbacksAndMessages(null);
                }
                return;
            }
            // The start point is recorded even when no timer is queued. Raw screen coordinates are
            // used, so the view's position does not affect the distance.
            if (this.availableDirection != RockerAvailableDirection.NONE) {
                this.handler.sendEmptyMessageDelayed(1, 500L);
            }
            this.startX = event.getRawX();
            this.startY = event.getRawY();
        }
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(@NonNull Message message) {
        // Only message 1 counts, and only once per gesture: it sets the long-press state and gives
        // a 100 ms vibration. Returning false lets the Handler's own handleMessage also run.
        if (message.what == 1 && this.touchState != STATE_LONG_PRESS) {
            this.touchState = STATE_LONG_PRESS;
            ((Vibrator) this.context.getSystemService("vibrator")).vibrate(100L);
        }
        return false;
    }
}
