/*
 * Turns a product's schema, its shortcut settings and a device's current dp values into typed DP
 * objects. parseShortcutDps rebuilds the switch and three lists in one pass: a full list with an
 * entry for each schema dp, plus display and quick-operation lists built only for the ids the
 * shortcut names. The lists are cleared and refilled in place, and the getters return read-only
 * views over them, so a view taken earlier shows the result of later parses. When the product, the
 * shortcut or the schema is missing, the call returns before touching any state.
 */
package app.dp

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IDeviceDpParser
import com.calverex.smart.dp.parser.api.ISwitch
import com.calverex.smart.dp.parser.bean.SchemaExt
import com.calverex.smart.sdk.bean.ProductBean
import com.calverex.smart.sdk.bean.ProductStandardConfig
import dp.control.BoolDp
import dp.control.EnumDp
import dp.control.FallbackDp
import dp.control.NumericDp
import dp.control.StringDp
import dp.control.StringDpSwitch
import dp.switches.BaseSwitch
import dp.switches.InvertSwitch
import dp.switches.SimpleSwitch
import java.util.Collections

class ShortcutDpParser : IDeviceDpParser {

    /**
     * Created on first access by the factory objects below. The same list instance is kept for the
     * parser's lifetime, which keeps the getters' views live.
     */
    private val displayDpCache: MutableList<Any> by lazy(ArrayListFactory1)

    private val operableDpCache: MutableList<Any> by lazy(ArrayListFactory2)

    private val allDpCache: MutableList<Any> by lazy(ArrayListFactory3)

    /**
     * Null when none of the shortcut's switch ids has a value in dps; set again on every parse
     * that gets past the early returns.
     */
    private var switchDp: BaseSwitch? = null

    internal var enabled = false

    @Suppress("UNCHECKED_CAST")
    fun parseShortcutDps(productBean: ProductBean?, dps: Map<String, Any>, names: Map<String, String>, standardConfig: ProductStandardConfig?) {
        productBean ?: return
        val shortcut = productBean.shortcut
        shortcut ?: return
        val schemaInfo = productBean.schemaInfo
        schemaInfo ?: return

        // Schema extensions are keyed by their id as text, to match the string keys of schemaMap
        // and dps. The map is null when schemaExt parses to null.
        val schemaExtMap = JSON.parseArray(schemaInfo.schemaExt, SchemaExt::class.java)?.associateBy { "${it.id}" }

        val schemaMap: Map<String, SchemaBean> = schemaInfo.schemaMap

        // A non-empty switchDps list wins; otherwise a positive single switchDp is used. For
        // example, switchDps [1, 2] gives ids "1" and "2", an empty list with switchDp 20 gives
        // "20", and switchDp 0 gives no ids.
        val switchDpsIds = (if (shortcut.switchDps.isNullOrEmpty()) {
            if (shortcut.switchDp > 0) listOf("${shortcut.switchDp}") else emptyList()
        } else {
            shortcut.switchDps?.map { "$it" }
        }) ?: emptyList()

        val switchDps = dps.filter { switchDpsIds.contains(it.key) }
        val switchSchemas = schemaMap.filter { switchDpsIds.contains(it.key) }

        val isInWr = switchSchemas.any {
            "wr" == it.value.mode
        }

        // The switch gets its own LinkedHashMap copy of the matching values, in dps' iteration
        // order, so later changes to dps do not reach it. Any switch schema with mode "wr" makes
        // it an InvertSwitch.
        switchDp = switchDps.takeIf { it.isNotEmpty() }?.let {
            if (isInWr) {
                InvertSwitch(this, LinkedHashMap(switchDps))
            } else {
                SimpleSwitch(-1, LinkedHashMap(switchDps))
            }
        }
        // Shortcut messages are laid over the device names, so on a shared key the shortcut text
        // wins.
        val displayMsgs = HashMap(names).apply {
            putAll(shortcut.displayMsgs ?: HashMap())
        }

        allDpCache.clear()
        // The full list has one entry for each schema dp, in schemaMap's order. Whenever no typed
        // object results (the value has the wrong type, the schema type is unknown, or building
        // throws), the FallbackDp built just above takes that place.
        allDpCache.addAll(schemaMap.map { (id, schemaBean) ->
            val value = dps[id]
            val functionSchemaBean = standardConfig?.let { findFunctionSchema(it, id) }
            val schemaExt = schemaExtMap?.get(id)
            val fallbackDp = FallbackDp(
                id,
                value,
                schemaBean,
                functionSchemaBean,
                schemaExt,
                displayMsgs
            )
            try {
                // Names are looked up in this order: a non-empty entry under the dp id, then the
                // lower-cased key quickop_dp_<code>, then the schema's own name. For code
                // Switch_Led the key is quickop_dp_switch_led.
                val dpName = "quickop_dp_${schemaBean.code}".lowercase().let {
                    displayMsgs.get(id)?.takeIf { n ->
                        n.isNotEmpty()
                    } ?: displayMsgs[it]
                }.let { n ->
                    if (n.isNullOrEmpty()) schemaBean.name else n
                }
                val inputType = schemaExt?.inputType ?: "plain"
                when (schemaBean.schemaType) {
                    "bool" -> if (value !is Boolean) null else {
                        BoolDp(id, value, dpName!!, inputType, schemaBean, functionSchemaBean, displayMsgs)
                    }
                    "enum" -> if (value !is String) null else {
                        EnumDp(id, value, dpName!!, inputType, schemaBean, functionSchemaBean, displayMsgs)
                    }
                    "value" -> if (value !is Int) null else {
                        // Only an Int value qualifies; a value of any other numeric type falls
                        // back.
                        NumericDp(id, value, dpName!!, inputType, schemaBean, functionSchemaBean, displayMsgs)
                    }
                    "string" -> if (value !is String) null else {
                        // A standard code from the function schema takes precedence over the dp's
                        // own code when choosing the colour variants.
                        when (functionSchemaBean?.standardCode ?: schemaBean.code) {
                            "colour_data" -> {
                                val colourDp = functionSchemaBean?.let { functionSchemaBean ->
                                    StringDp(id, value, dpName!!, inputType, schemaBean, functionSchemaBean, false)
                                }
                                // without a function schema the full list keeps the fallback DP
                                colourDp
                            }
                            "colour_data_v2" -> {
                                val colourDp = functionSchemaBean?.let { functionSchemaBean ->
                                    StringDp(id, value, dpName!!, inputType, schemaBean, functionSchemaBean, true)
                                }
                                // without a function schema the full list keeps the fallback DP
                                colourDp
                            }
                            else -> {
                                StringDpSwitch(id, value, dpName!!, inputType, schemaBean, functionSchemaBean)
                            }
                        }
                    }
                    else -> null
                }
            } catch (e: Exception) {
                L.e("SimpleDp", e.message)
                e.printStackTrace()
                null
            } ?: fallbackDp
        })

        displayDpCache.clear()
        // The display and quick-operation lists use the shortcut's own messages and the device
        // names separately, not the merged map. They follow the order of the ids the shortcut
        // lists.
        displayDpCache.addAll(buildDpList(schemaMap, schemaExtMap, dps, shortcut.displayMsgs, shortcut.displayDps, names, standardConfig))

        operableDpCache.clear()
        operableDpCache.addAll(buildDpList(schemaMap, schemaExtMap, dps, shortcut.displayMsgs, shortcut.quickOpDps, names, standardConfig))
    }

    override fun getAllDp(): List<Any> {
        // Read-only view over the live list, not a snapshot.
        return Collections.unmodifiableList(allDpCache)
    }

    override fun getDisplayDp(): List<Any> {
        return Collections.unmodifiableList(displayDpCache)
    }

    override fun getOperableDp(): List<Any> {
        return Collections.unmodifiableList(operableDpCache)
    }

    override fun getSwitchDp(): ISwitch? {
        return switchDp
    }

    /**
     * Lazy initializer for displayDpCache; its single call returns a new empty list.
     */
    object ArrayListFactory1 : () -> ArrayList<Any> {
        override fun invoke(): ArrayList<Any> {
            return ArrayList()
        }
    }

    /**
     * Same role for operableDpCache.
     */
    object ArrayListFactory2 : () -> ArrayList<Any> {
        override fun invoke(): ArrayList<Any> {
            return ArrayList()
        }
    }

    /**
     * Same role for allDpCache.
     */
    object ArrayListFactory3 : () -> ArrayList<Any> {
        override fun invoke(): ArrayList<Any> {
            return ArrayList()
        }
    }

    companion object {
        private fun findFunctionSchema(standardConfig: ProductStandardConfig, id: String): ProductStandardConfig.FunctionSchemaBean? {
            return try {
                // Picks the first function schema whose relation map has this dp id among its
                // values. A non-numeric id makes toInt throw, and the result is then null, as it
                // is when the list is missing.
                standardConfig.functionSchemaList?.firstOrNull {
                    it.relationDpIdMaps?.containsValue(id.toInt()) == true
                }
            } catch (e: Exception) {
                null
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun buildDpList(
            schemaMap: Map<String, SchemaBean>,
            schemaExtMap: Map<String, SchemaExt>?,
            dps: Map<String, Any>, displayMsgs: HashMap<String, String>,
            displayDps: List<String>?,
            names: Map<String, String>,
            standardConfig: ProductStandardConfig?
        ): MutableList<Any> {
            val displayDpList = mutableListOf<Any>()

            // A shortcut that names no ids for this list yields an empty list.
            if (displayDps.isNullOrEmpty()) return displayDpList

            displayDps.forEach { id ->
                val schemaBean = schemaMap[id]
                val value = dps[id]
                // Ids with no schema or no current value are skipped entirely; unlike the full
                // list, they get no fallback entry.
                if (schemaBean != null && value != null) {
                    // Names are looked up in this order: a non-empty device name for the id, then
                    // a non-empty shortcut message under the lower-cased quickop_dp_<code> key,
                    // and otherwise that key string itself.
                    val dpName = "quickop_dp_${schemaBean.code}".lowercase().let { name ->
                        names[id]?.takeIf { n ->
                            n.isNotEmpty()
                        } ?: displayMsgs[name]?.takeIf { n ->
                            n.isNotEmpty()
                        }
                    } ?: "quickop_dp_${schemaBean.code}".lowercase()
                    val schemaExt = schemaExtMap?.get(id)
                    val inputType = schemaExt?.inputType ?: "plain"
                    val functionSchemaBean = standardConfig?.let { findFunctionSchema(it, id) }
                    try {
                        when (schemaBean.schemaType) {
                            "value" -> if (value !is Int) null else {
                                NumericDp(id, value, dpName, inputType, schemaBean, functionSchemaBean, displayMsgs)
                            }
                            "enum" -> if (value !is String) null else {
                                EnumDp(id, value, dpName, inputType, schemaBean, functionSchemaBean, displayMsgs)
                            }
                            "bool" -> if (value !is Boolean) null else {
                                BoolDp(id, value, dpName, inputType, schemaBean, functionSchemaBean, displayMsgs)
                            }
                            "string" -> if (value !is String) null else {
                                // Unlike in the full list, a colour dp without a function schema
                                // fails here, and the catch below drops that entry.
                                when (functionSchemaBean?.standardCode ?: schemaBean.code) {
                                    "colour_data" ->
                                        StringDp(id, value, dpName, inputType, schemaBean, functionSchemaBean!!, false)
                                    "colour_data_v2" ->
                                        StringDp(id, value, dpName, inputType, schemaBean, functionSchemaBean!!, true)
                                    else -> StringDpSwitch(id, value, dpName, inputType, schemaBean, functionSchemaBean)
                                }
                            }
                            else -> null
                        }
                    } catch (throwable: Throwable) {
                        // Any Throwable raised while building drops only this entry; the loop goes
                        // on with the next id.
                        throwable.printStackTrace()
                        null
                    }?.let {
                        displayDpList.add(it)
                    }
                }
            }
            return displayDpList
        }
    }
}
