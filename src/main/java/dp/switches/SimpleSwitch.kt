/*
 * Uses BaseSwitch unchanged, with the switch type supplied by the caller.
 */
package dp.switches

import java.util.LinkedHashMap

class SimpleSwitch(
    switchType: Int,
    dpMap: LinkedHashMap<String, Any?>
) : BaseSwitch(switchType, dpMap)
