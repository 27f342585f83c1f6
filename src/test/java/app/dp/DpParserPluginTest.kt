package app.dp

import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.interior.api.IAppDpParserPlugin
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.ProductBean
import dp.control.BoolDp
import dp.control.NumericDp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A device's reported data points, parsed by the SDK's data-point parser component into its quick controls and switch. */
@RunWith(RobolectricTestRunner::class)
class DpParserPluginTest {

    private fun schema(code: String, type: String, property: String? = null, mode: String = "rw") =
        SchemaBean().also { it.code = code; it.schemaType = type; it.property = property; it.mode = mode; it.name = code }

    @Test
    fun dataPointsBecomeTheQuickControlsAndTheSwitch() {
        val product = ProductBean().apply {
            schemaInfo.schemaMap["1"] = schema("Power", "bool")
            schemaInfo.schemaMap["3"] = schema("Suction", "value", """{"min":0,"max":1000,"scale":0,"step":1,"unit":""}""")
            schemaInfo.schemaExt = """[{"id":3,"inputType":"percent"}]"""
            shortcut = ProductBean.Shortcut().apply { switchDp = 1; quickOpDps = listOf("1", "3", "9") }
        }
        val device = DeviceBean().apply {
            devId = "robot"; name = "Robot"; productBean = product
            dps = mapOf("1" to true, "3" to 500)
            dpName["1"] = "Power"
        }

        val parser = PluginManager.service(IAppDpParserPlugin::class.java).update(device)

        // the data point 9 of the quick controls has no schema: left out
        assertEquals(2, parser.operableDp.size)
        val power = parser.operableDp[0] as BoolDp
        assertEquals(listOf("Power", """{"1":false}"""), listOf(power.displayTitle, power.getCommands(false)))
        assertEquals("50%", (parser.operableDp[1] as NumericDp).getDisplayStatus())
        assertEquals(listOf(1, listOf("1")), listOf(parser.switchDp.switchStatus, parser.switchDp.switchDpIds))
        assertEquals(parser, PluginManager.service(IAppDpParserPlugin::class.java).getParser("robot"))
    }
}
