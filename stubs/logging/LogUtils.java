// Stand-in for logging.LogUtils of the cloud IoT SDK (not published): the SDK's error logging helper, as ThingMatterUUIDParser calls it: the message and the exception to the log.
package logging;

public class LogUtils {
    public static void logError(Exception e, StringBuilder message, String tag) {
        com.calverex.smart.android.common.utils.L.e(tag, message.append(e).toString());
    }
}
