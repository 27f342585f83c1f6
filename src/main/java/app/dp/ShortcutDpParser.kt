package app.dp

import com.calverex.smart.dp.parser.api.IDeviceDpParser

class ShortcutDpParser : IDeviceDpParser {
    /**
     * Each list is created empty on first access; by lazy is synchronized by default.
     */
    private val changeLogs: MutableList<Any> by lazy(ArrayListFactory1)

    private val panelKeys: MutableList<Any> by lazy(ArrayListFactory2)

    private val actionStringList: MutableList<Any> by lazy(ArrayListFactory3)

    object ArrayListFactory1 : () -> ArrayList<Any> {
        override fun invoke(): ArrayList<Any> {
            return ArrayList()
        }
    }

    object ArrayListFactory2 : () -> ArrayList<Any> {
        override fun invoke(): ArrayList<Any> {
            return ArrayList()
        }
    }

    object ArrayListFactory3 : () -> ArrayList<Any> {
        override fun invoke(): ArrayList<Any> {
            return ArrayList()
        }
    }
}
