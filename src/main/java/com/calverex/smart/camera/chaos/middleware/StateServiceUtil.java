package com.calverex.smart.camera.chaos.middleware;

import androidx.annotation.Keep;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.ICameraStatEvent;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.bean.CameraLinkLogBean;

import java.util.Map;

/**
 * <p>A utility class to handle state services and logging.</p>
 * <p>This class provides methods to manage state service events, send logs, and handle trace IDs.</p>
 */
@Keep
public final class StateServiceUtil {
  /** A static reference to the ICameraStatEvent instance. */
  private static ICameraStatEvent event;
  /** A flag to determine whether native logs should be intercepted. */
  private static boolean sIsInterceptNativeLog;

  /**
   * <p>Sends an APM log with the given path and data.</p>
   *
   * @param path the log path
   * @param data the log data
   */
  public static void sendAPMLog(String path, String data) {
    // Every sender silently drops the log when no service can be obtained.
    final ICameraStatEvent statEvent = getService();
    if (statEvent != null) {
      statEvent.sendAPMLog(path, data);
    }
  }

  /**
   * <p>Sends an APM log with the given path and data map.</p>
   *
   * @param path the log path
   * @param data the log data map
   */
  public static void sendAPMLog(String path, Map data) {
    final ICameraStatEvent statEvent = getService();
    if (statEvent != null) {
      statEvent.sendAPMLog(path, data);
    }
  }

  /** A private constructor to prevent instantiation. */
  private StateServiceUtil() {
  }

  /**
   * <p>Gets the client trace ID for the given trace.</p>
   *
   * @param trace the trace key
   * @return the client trace ID
   */
  public static String getClientTraceId(String trace) {
    final ICameraStatEvent statEvent = getService();
    if (statEvent != null) {
      return statEvent.getClientTraceId(trace);
    }
    // This fallback trace id is returned whenever no stat service is available.
    return "sdk";
  }

  /**
   * <p>Gets the connect trace ID for the given trace.</p>
   *
   * @param key the trace key
   * @return the connect trace ID
   */
  public static String getConnectTraceId(String key) {
    final ICameraStatEvent statEvent = getService();
    if (statEvent != null) {
      return statEvent.getConnectTraceId(key);
    }
    // Uses the same fallback as getClientTraceId when no service is available.
    return "sdk";
  }

  /**
   * <p>Gets the camera stat event service instance.</p>
   *
   * @return the ICameraStatEvent instance
   */
  private static ICameraStatEvent getService() {
    // The service is resolved lazily and cached once found. While the SDK has no camera instance
    // every call returns null, and the lookup is retried on the next call.
    if (event == null) {
      final IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
      if (cameraInstance != null) {
        // Assumes the builder instance is non-null once a camera instance exists.
        event = cameraInstance.getBuilderInstance().getStatEvent();
      }
    }
    return event;
  }

  /**
   * <p>Sends a camera link log using the given CameraLinkLogBean.</p>
   *
   * @param logBean the CameraLinkLogBean instance
   */
  public static void sendCameraLinkLog(CameraLinkLogBean logBean) {
    final ICameraStatEvent statEvent = getService();
    if (statEvent != null) {
      statEvent.sendCameraLinkLog(logBean);
    }
  }

  /**
   * <p>Sends a camera log with the given channel and content.</p>
   *
   * @param channel the log channel
   * @param content the log content map
   */
  public static void sendCameraLog(String channel,
                                   Map<String, Object> content) {
    final ICameraStatEvent statEvent = getService();
    if (statEvent != null) {
      statEvent.sendCameraLog(channel, content);
    }
  }

  /**
   * <p>Sends a connect full link log with the given parameters.</p>
   *
   * @param action   the action key
   * @param path     the log path
   * @param value    the log value
   * @param traceId  the trace ID
   * @param category the log category
   */
  public static void sendConnectFullLinkLog(String action, String path,
                                            Object value, String traceId,
                                            String category) {
    final ICameraStatEvent statEvent = getService();
    if (statEvent != null) {
      statEvent.sendConnectFullLinkLog(action, path, value, traceId, category);
    }
  }

  /**
   * <p>Sends a full link log with the given parameters.</p>
   *
   * @param action         the action key
   * @param path           the log path
   * @param value          the log value
   * @param traceId        the trace ID
   * @param category       the log category
   * @param expirationTime the log expiration time
   */
  public static void sendFullLinkLog(String action, String path,
                                     Object value, String traceId,
                                     String category, long expirationTime) {
    final ICameraStatEvent statEvent = getService();
    if (statEvent != null) {
      statEvent.sendFullLinkLog(action, path, value, traceId, category, expirationTime);
    }
  }

  /**
   * <p>Sends a full link start log with the given action and value.</p>
   *
   * @param action the action key
   * @param value  the log value
   */
  public static void sendFullLinkStartLog(String action, Object value) {
    final ICameraStatEvent statEvent = getService();
    if (statEvent != null) {
      statEvent.sendFullLinkStartLog(action, value);
    }
  }

  /**
   * <p>Sends IPC extra data log with the given extra data map.</p>
   *
   * @param extraData the extra data map
   */
  public static void sendIPCExtraDataLog(Map<String, Object> extraData) {
    final ICameraStatEvent statEvent = getService();
    if (statEvent != null) {
      statEvent.sendIPCExtraDataLog(extraData);
    }
  }

  /**
   * <p>Sends an IPC SDK vision log with the given SDK type.</p>
   *
   * @param sdk the SDK type
   */
  public static void sendIPCSDKVisionLog(String sdk) {
    final ICameraStatEvent statEvent = getService();
    if (statEvent != null) {
      statEvent.sendIPCSDKVisionLog(sdk);
    }
  }

  /**
   * <p>Sends a log with the given log string.</p>
   *
   * @param log the log string
   */
  public static void sendLog(String log) {
    final ICameraStatEvent statEvent = getService();
    if (statEvent != null) {
      statEvent.sendLog(log);
    }
  }

  /**
   * <p>Sends a native log with the given log string.</p>
   *
   * @param log the log string
   */
  public static void sendNativeLog(String log) {
    // When interception is on, native logs are dropped before the service is even looked up.
    if (sIsInterceptNativeLog) {
      return;
    }
    final ICameraStatEvent statEvent = getService();
    if (statEvent != null) {
      statEvent.sendNativeLog(log);
    }
  }

  /**
   * <p>Sets the intercept native log flag.</p>
   *
   * @param isIntercept the new value of the intercept native log flag
   */
  public static void setInterceptNativeLog(boolean isIntercept) {
    StateServiceUtil.sIsInterceptNativeLog = isIntercept;
  }

  /**
   * <p>Sets the given ICameraStatEvent instance as the state service.</p>
   *
   * @param statEvent the ICameraStatEvent instance to set
   */
  public static void setStatEvent(ICameraStatEvent statEvent) {
    // Replaces the cached service, so getService stops resolving it from the SDK. Passing null
    // makes the next call resolve it from the SDK again.
    StateServiceUtil.event = statEvent;
  }

  /**
   * <p>Uploads a camera log with the given error code and log tag.</p>
   *
   * @param errorCode the error code
   * @param logTag    the log tag
   */
  public static void uploadCameraLog(int errorCode, String logTag) {
    final ICameraStatEvent statEvent = getService();
    if (statEvent != null) {
      statEvent.uploadCameraLog(errorCode, logTag);
    }
  }
}
