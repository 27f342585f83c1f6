// Stand-in for logging.LogUtils of the cloud IoT SDK (not published), as ThingMatterUUIDParser calls it.
package logging;

public class LogUtils {
}
