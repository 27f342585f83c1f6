/*
 * Flips the parser's enabled flag on each getCommands call, ignoring the passed value, and sends
 * the new flag to every switch data point.
 */
package dp.switches

import app.dp.ShortcutDpParser
import java.util.LinkedHashMap
import org.json.JSONObject

class InvertSwitch(
    private val deviceDpParser: ShortcutDpParser,
    dpMap: LinkedHashMap<String, Any?>
) : BaseSwitch(-2, dpMap) {

    override fun getCommands(value: Any): String? {
        deviceDpParser.enabled = !deviceDpParser.enabled
        val enabled = deviceDpParser.enabled
        return JSONObject().apply {
            switchDpIds.forEach { put(it, enabled) }
        }.toString()
    }
}
