/*
 * Shake-detection state made of timestamps, a shake counter and the last acceleration on each
 * axis, plus the boolean-returning callback interface that listeners implement.
 */
package com.norvavo.android.shake;

public class ShakeDetector {
    public long lastUpdateTime;
    public long shakeStartTime;
    public long lastShakeTime;
    public int shakeCount;

    public float accelX;
    public float accelY;
    public float accelZ;

    @Override
    public final void finalize() {
        throw null;
    }

    public interface OnDeviceShakenListener {
        boolean onDeviceShaken();
    }
}
