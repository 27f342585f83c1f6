/*
 * Keeps one ShortcutDpParser per device id or group id in a shared map, and rebuilds it from the
 * latest bean whenever an update is requested. Device and group updates get a product bean and a
 * standard product config through the device plugin, reuse or create the cached parser, and feed
 * it the bean's dp values and names. getParser fills a missing entry on demand: it looks the id up
 * first as a device, then as a numeric group id. Every read and write of the map runs inside a
 * lock on that map, so lookups, creation and removal do not interleave.
 */
package app.dp

import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.dp.parser.api.IDeviceDpParser
import com.calverex.smart.interior.api.IAppDpParserPlugin
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.interior.api.IThingGroupPlugin
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.calverex.smart.sdk.bean.ProductBean
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object DpParserPlugin : IAppDpParserPlugin {
    /**
     * Resolved from PluginManager on first use and cast. It serves device lookups, product beans
     * and standard configs for both devices and groups.
     */
    private val devicePlugin: IThingDevicePlugin by lazy {
        PluginManager.service(IThingDevicePlugin::class.java) as IThingDevicePlugin
    }

    /**
     * Resolved on first use; only getParser uses it, to find group beans by numeric id.
     */
    private val groupPlugin: IThingGroupPlugin by lazy {
        PluginManager.service(IThingGroupPlugin::class.java) as IThingGroupPlugin
    }

    /**
     * Device ids and group ids written as text share this one key space. An entry stays until
     * remove or removeAll drops it.
     */
    private val cache: ConcurrentHashMap<String, ShortcutDpParser> by lazy {
        ConcurrentHashMap<String, ShortcutDpParser>()
    }

    override fun update(deviceBean: DeviceBean): IDeviceDpParser {
        synchronized(cache) {
            val devId: String = deviceBean.devId
            // A product bean carried on the device bean is used as is. Only when it is absent is
            // one looked up by product id and version, and that lookup can still give null, which
            // makes parsing return early.
            var productBean: ProductBean? = deviceBean.getProductBean()
            if (productBean == null) {
                productBean = devicePlugin.getThingSmartDeviceInstance()
                    .getProductBeanByVer(deviceBean.getProductId(), deviceBean.getProductVer())
            }
            // The parser is stored before parsing, so the same instance is cached and returned
            // even when parsing throws. Holders of it see later updates because its lists are
            // refilled in place.
            var parser = cache[devId] ?: ShortcutDpParser().also {
                cache[devId] = it
            }
            L.e(
                "DeviceDpParser",
                "update deviceBean" + deviceBean.name + " :" + (productBean == null)
            )
            try {
                // Missing dps or names become empty maps. With no values, every schema dp in the
                // full list becomes a fallback DP and the display lists come out empty.
                val dps = deviceBean.dps ?: HashMap<String, Any>()
                val dpname = deviceBean.dpName ?: HashMap<String, String>()
                parser.parseShortcutDps(
                    productBean,
                    dps,
                    dpname,
                    devicePlugin.getThingSmartDeviceInstance()
                        .getStandardProductConfig(deviceBean.getProductId())
                )

            } catch (e: Exception) {
                L.e("device-DpParser", "update device dp parser failed", e);
            }

            return parser;
        }
    }

    override fun update(groupBean: GroupBean): IDeviceDpParser {
        synchronized(cache) {
            val mapID: String = groupBean.id.toString()
            // Groups never take a product bean from the bean itself; it is always looked up by the
            // group's product id and version.
            val productBean = findProductBean(groupBean)
            var parser = cache[mapID] ?: ShortcutDpParser().also {
                cache[mapID] = it
            }
            L.i(
                "DeviceDpParser",
                "update groupBean :" + groupBean.name + ",groupBean.productId: " + groupBean.productId + ",productbean is null:" + (productBean == null)
            )
            if (null != productBean) {
                L.i(
                    "DeviceDpParser",
                    "update groupBean :" + groupBean.name + " ,productbean.id:" + productBean.id + " ,productbean.schemaInfo:" + productBean.schemaInfo +
                            ",productbean.shortcut:" + productBean.shortcut
                )
            }
            try {
                val dps = groupBean.dps ?: HashMap<String, Any>()
                val dpname = groupBean.dpName ?: HashMap<String, String>()
                parser.parseShortcutDps(
                    productBean,
                    dps,
                    dpname,
                    devicePlugin.getThingSmartDeviceInstance()
                        .getStandardProductConfig(groupBean.getProductId())
                )
            } catch (e: Exception) {
                L.e("group-DpParser", "update groupBean dp parser failed", e)

            }
            return parser
        }
    }

    fun findProductBean(bean: GroupBean): ProductBean? {
        L.i(
            "DeviceDpParser",
            "update groupBean :" + bean.name + " ,groupBean.pid:" + bean.productId + ",groupBean.pv:" + bean.productVer
        )
        // Null when no product is known for that id and version. update then passes null, and the
        // parser keeps its earlier content.
        return devicePlugin.getThingSmartDeviceInstance()
            .getProductBeanByVer(bean.getProductId(), bean.getProductVer())
    }

    override fun getParser(id: String): IDeviceDpParser? {
        synchronized(cache) {
            // Only a missing entry triggers a lookup. An existing parser is returned as is,
            // without being refreshed from the current bean.
            if (cache[id] == null) {
                //try dev
                val devBean = devicePlugin.getThingSmartDeviceInstance().getDev(id)
                if (devBean != null) {
                    L.i("AppDpParser", "getParser is  null  update  to  new dev Parser ")
                    // The update calls re-enter the monitor already held here, which JVM locks
                    // allow. They put the new parser into the map that is read back below.
                    update(devBean)
                } else {
                    try {
                        // A non-numeric id makes toLong throw. The catch logs it, and the method
                        // returns null, as it does when neither a device nor a group is found.
                        val groupBean = groupPlugin.getGroupCacheInstance().getGroupBean(id.toLong())
                        if (groupBean != null) {
                            L.i("AppDpParser", "getParser is  null  update  to  new group Parser ")
                            update(groupBean)
                        } else {
                            L.i(
                                "AppDpParser",
                                "getParser is  null  update  to  new Parser ,but groupbean is null"
                            )
                        }
                    } catch (e: Exception) {
                        L.e("AppDpParser", "getParser " + e.message);
                    }
                }
            }
            return cache[id]
        }
    }

    override fun remove(id: String) {
        synchronized(cache) {
            // Removing an id that is not cached leaves the map unchanged.
            val pa = cache.remove(id)
        }
    }

    override fun removeAll(ids: List<String?>) {
        synchronized(cache) {
            // All ids are removed under one lock, so no concurrent lookup sees a partly cleared
            // set.
            ids.forEach {
                cache.remove(it)
            }
        }
    }
}
