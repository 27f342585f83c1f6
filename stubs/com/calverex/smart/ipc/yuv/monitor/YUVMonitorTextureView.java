// Stand-in for com.calverex.smart.ipc.yuv.monitor.YUVMonitorTextureView, the camera SDK's YUV video renderer (not
// published), a renderer that is not rebuilt: a plain TextureView that takes the calls and draws no video.
package com.calverex.smart.ipc.yuv.monitor;

import android.content.Context;
import android.view.TextureView;

import java.nio.ByteBuffer;

public class YUVMonitorTextureView extends TextureView {
    public YUVMonitorTextureView(Context context) {
        super(context);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void updateFrameYUVData(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
    }
}
