/*
 * Handles values pushed to an RxJava Consumer, taking the branch fixed by the mode given at
 * construction. Modes 0 and 1 cast the argument to Throwable and log it with a fixed message,
 * through Timber and Android's Log respectively; mode 2 logs a message alone and ignores the
 * argument.
 */
package app.language.selection;

import android.content.Context;
import android.util.Log;

import cc.branerex.robartsdk2.application.BranerexSDKApplication;
import cc.branerex.robartsdk2.configuration.Configuration;

import com.zensavo.dralalor.activities.configuration.RobotConnectionActivity;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ErrorLogger implements Consumer
{
    public final int mode;

    public ErrorLogger(int i) {
        this.mode = i;
    }

    @Override
    public final void accept(Object t) {
        switch (this.mode) {
            case 0:
                Timber.e((Throwable) t, "An error occured when observing locale changes", new Object[0]);
                return;
            case 1:
                Log.e("HttpRobotConnectionImpl", "Unexpected error in WifiNetworkStateChangeListener", (Throwable) t);
                return;
            case 2:
                int requestCode = RobotConnectionActivity.REQUEST_CODE;
                Timber.e("A problem occurred with logout call", new Object[0]);
                return;
            // Every mode other than 0, 1 and 2 lands here; the cast throws ClassCastException if
            // the argument is not a Configuration.
            default:
                ((Configuration) t).toString();
                Context context = BranerexSDKApplication.appContext;
                return;
        }
    }
}
