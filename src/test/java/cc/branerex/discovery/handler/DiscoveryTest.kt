package cc.branerex.discovery.handler

import android.Manifest
import android.content.pm.PackageManager
import cc.branerex.discovery.address.RobInet4Address
import cc.branerex.discovery.configuration.RobotDiscoveryConfigurationImpl
import cc.branerex.discovery.constants.DiscoveryConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.minidns.dnsmessage.DnsMessage
import org.minidns.dnsname.DnsName
import org.minidns.record.A
import org.minidns.record.PTR
import org.minidns.record.Record
import org.minidns.record.SRV
import org.minidns.record.TXT
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DiscoveryTest {

    private fun <D : org.minidns.record.Data> rec(name: String, type: Record.TYPE, data: D) =
        Record(DnsName.from(name), type, Record.CLASS.IN, 120, data, false)

    private fun answer(withAddress: Boolean): DnsMessage {
        val service = "robot-7._aicu-http._tcp.local"
        val txt = "name=robot-7 / nickname=Kitchen / firmware=1.2.3 / model=RX / protocol=2"
            .split(" / ").map { it.toByteArray() }
        val b = DnsMessage.builder()
            .addAnswer(rec(DiscoveryConstants.MDNS_FILTER, Record.TYPE.PTR, PTR.parse(java.io.DataInputStream(DnsName.from(service).getBytes().inputStream()), null)))
            .addAdditionalResourceRecord(rec(service, Record.TYPE.SRV, SRV(0, 0, 10009, "robot-7.local")))
            .addAdditionalResourceRecord(rec(service, Record.TYPE.TXT, TXT(txt.fold(ByteArray(0)) { acc, e -> acc + byteArrayOf(e.size.toByte()) + e })))
        if (withAddress) {
            b.addAdditionalResourceRecord(rec("robot-7.local", Record.TYPE.A, A("127.0.0.1")))
        }
        return b.build()
    }

    private fun parse(message: DnsMessage): List<RobotService> =
        MdnsController(RuntimeEnvironment.getApplication()).parseServices(message).distinct().toList().blockingGet()

    @Test
    fun answerBecomesRobotConfiguration() {
        val services = parse(answer(true))
        assertEquals(1, services.size)
        val config: RobotDiscoveryConfigurationImpl = DiscoveryFunction(RobotService.RobotAddressType.ALL).apply(services[0])
        assertEquals("robot-7", config.robotId)
        assertEquals(10009, config.port)
        assertEquals("127.0.0.1", (config.inetAddresses[0] as RobInet4Address).getHostAddress())
        assertEquals("Kitchen", config.robotDetails.nickname)
        assertTrue(RobotDiscoveryHandlerImpl().isConfigurationValid(config))
    }

    @Test
    fun serviceWithoutAddressIsNotResolved() {
        assertTrue(parse(answer(false)).isEmpty())
        val noAddress = RobotDiscoveryConfigurationImpl.builder().setInetAddresses(ArrayList<Any>())
            .setRobotId("robot-7").setPort(10009).build()
        assertFalse(RobotDiscoveryHandlerImpl().isConfigurationValid(noAddress))
    }

    /** Discovery joins the mDNS group under a multicast lock, which Wi-Fi gives only with the permission declared. */
    @Test
    fun joiningTheGroupHoldsTheMulticastLock() {
        val app = RuntimeEnvironment.getApplication()
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(requested.contains(Manifest.permission.CHANGE_WIFI_MULTICAST_STATE))
        val controller = MdnsController(app)
        controller.joinGroup(null)
        assertTrue(controller.multicastLock.isHeld)
        controller.leaveGroup()
        assertFalse(controller.multicastLock.isHeld)
    }
}
