// Stand-in for com.calverex.smart.camera.middleware.widget.ChangeViewAnimListener, a class of the cloud IoT SDK (not published): the
// listener ThingMultiCameraView hands its window swap animation; what it does at the animation's end no caller shows: nothing.
package com.calverex.smart.camera.middleware.widget;

import android.animation.AnimatorListenerAdapter;

public class ChangeViewAnimListener extends AnimatorListenerAdapter {
}
