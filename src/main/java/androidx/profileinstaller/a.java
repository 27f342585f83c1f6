/*
 * Frame callback that, when its frame arrives, posts a kind-0 b runnable for its Context to an
 * asynchronous main-looper Handler.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

public final class a implements Choreographer.FrameCallback {
    public final ProfileInstallerInitializer d;
    public final Context e;

    public a(ProfileInstallerInitializer initializer, Context context) {
        this.d = initializer;
        this.e = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        ProfileInstallerInitializer profileInstallerInitializer = this.d;
        profileInstallerInitializer.getClass();
        Handler createAsync = Handler.createAsync(Looper.getMainLooper());
        // Math.max(1000, 1) is 1000, so the jitter runs from 0 to 999 ms and the total delay from
        // 5000 to 5999 ms.
        int nextInt = new Random().nextInt(Math.max(1000, 1));
        // Start the profile write five to six seconds after the frame.
        createAsync.postDelayed(new b(this.e, 0), nextInt + 5000);
    }
}
