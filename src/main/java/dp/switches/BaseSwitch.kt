/*
 * Holds a switch's data points in insertion order, reports a combined status from their Boolean
 * values, and turns a Boolean into one command that sets every data point to that same value.
 */
package dp.switches

import com.calverex.smart.dp.parser.api.ISwitch
import java.util.Collections
import java.util.LinkedHashMap
import org.json.JSONObject

abstract class BaseSwitch(
    private val switchType: Int,
    private val dpMap: LinkedHashMap<String, Any?>
) : ISwitch {
    private val dpIds: List<String> = Collections.unmodifiableList(dpMap.keys.toList())
    var anyOn = false

    init {
        dpMap.values.forEach {
            if (it is Boolean && it) anyOn = true
        }
    }

    override fun getCommands(value: Any): String? {
        if (value !is Boolean) return ""
        return JSONObject().apply {
            dpMap.keys.forEach {
                put(it, value)
            }
        }.toString()

    }

    override fun getSwitchDpIds() = dpIds

    /**
     * Returns 1 when any data point was true at construction, else 2; init is the only place here
     * that sets anyOn.
     */
    override fun getSwitchStatus() = if (anyOn) 1 else 2

    override fun getSwitchType() = switchType

    override fun getValue(dpId: String): Boolean {
        val value = dpMap[dpId]
        return if (value is Boolean) value else false
    }
}
