/*
 * Android logger bound to one tag. Each method checks a fixed level threshold before calling
 * android.util.Log.
 */
package cc.branerex.discovery.utils.logger;

import android.util.Log;

public class BraneRexLoggerImpl implements BraneRexLogger {
    public final String tag;

    public BraneRexLoggerImpl(String string) {
        this.tag = string;
    }

    /**
     * Only levels 6 and above pass. So warn, which checks 5, and verbose, which checks 1, always
     * return before reaching Log, and only error output is written.
     */
    public final boolean isLoggable(int n) {
        return n >= 6;
    }

    public final void error(String string, Throwable throwable) {
        String string2 = this.tag;
        // The check uses level 6, so this passes only if isLoggable accepts 6.
        if (!this.isLoggable(6)) {
            return;
        }
        Log.e((String)string2, (String)string, (Throwable)throwable);
    }

    public final void warn(String string) {
        if (!this.isLoggable(5)) {
            return;
        }
        Log.w(this.tag, string);
    }

    public final void verbose(String string) {
        String string2 = this.tag;
        if (!this.isLoggable(1)) {
            return;
        }
        Log.v((String)string2, (String)string);
    }
}
