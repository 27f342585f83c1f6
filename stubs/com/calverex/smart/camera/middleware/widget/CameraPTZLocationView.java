// Stand-in for com.calverex.smart.camera.middleware.widget.CameraPTZLocationView, a class of the cloud IoT SDK (not published): written from
// its caller (ThingMultiCameraView): the dual-lens locator over the monitors; it draws no frame, shows and hides itself when asked.
package com.calverex.smart.camera.middleware.widget;

import android.content.Context;
import android.view.View;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnDragLocationCallback;
import com.calverex.smart.camera.ipccamerasdk.monitor.Monitor;

import java.util.List;

public class CameraPTZLocationView extends View {
    /** Hears the locator being hidden. */
    public interface HidenListener {
        void onHiden(Object monitorState);
    }

    private boolean enable;

    public CameraPTZLocationView(Context context) { super(context); }

    public void setEnable(boolean enable) { this.enable = enable; }
    public void show() { setVisibility(enable ? VISIBLE : GONE); }
    public void setChildViews(List<Monitor> monitors) {  }
    public void setDragLocationCallback(OnDragLocationCallback callback) {  }
    public void setHidenListener(HidenListener listener) {  }
}
