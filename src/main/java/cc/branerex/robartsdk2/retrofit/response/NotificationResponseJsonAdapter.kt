/*
 * Reads and writes NotificationResponse as a JSON object with the keys robot_id and notifications.
 * fromJson clears one mask bit for each key it sees. It then builds the result through the plain
 * constructor when both keys appeared, or else through a reflective defaults constructor cached in
 * constructorRef. toJson writes both keys in a fixed order and leaves rawResponse out.
 */
package cc.branerex.robartsdk2.retrofit.response

import cc.branerex.robartsdk2.retrofit.response.robots.RobotNotificationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationResponse>() {
  /**
   * The order here sets what selectName returns: 0 for robot_id, 1 for notifications, and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("robot_id", "notifications")
  
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "robotId")
  
  private val listAdapter: JsonAdapter<List<RobotNotificationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RobotNotificationResponse::class.java), emptySet(), "robotNotificationsResponses")
  
  @Volatile
  private var constructorRef: Constructor<NotificationResponse>? = null
  
  override fun fromJson(reader: JsonReader): NotificationResponse {
    reader.beginObject()
    var robotId: String? = null
    var robotNotificationsResponses: List<RobotNotificationResponse>? = null
    // Each property read clears its bit; bits still set are filled with defaults.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          robotId = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          robotNotificationsResponses = listAdapter.fromJson(reader)
          // A literal null for notifications is rejected, while a missing key falls back to the
          // empty default list.
          if (robotNotificationsResponses == null) {
            throw Util.unexpectedNull("robotNotificationsResponses", "notifications", reader)
          }
          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys were read and only rawResponse's bit
    // remains; rawResponse then takes its null default.
    val instance = if (mask == -4) {
      NotificationResponse(robotId = robotId,
          robotNotificationsResponses = robotNotificationsResponses as List<RobotNotificationResponse>)
    } else {
      val constructor = constructorRef ?:
          NotificationResponse::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
          }
      // The mask tells the defaults constructor which arguments to replace. With only robot_id
      // read it is -2, so the list becomes listOf() and rawResponse becomes null. The trailing
      // null fills the marker parameter.
      constructor.newInstance(robotId, robotNotificationsResponses, null, mask, null)
    }

    return instance
  }

  override fun toJson(writer: JsonWriter, value_: NotificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("robot_id")
    stringAdapter.toJson(writer, value_.robotId)
    writer.name("notifications")
    listAdapter.toJson(writer, value_.robotNotificationsResponses)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("NotificationResponse").append(')') }
}
