package cc.branerex.robartsdk2

import cc.branerex.robartsdk2.encryption.CertificateInfo
import cc.branerex.robartsdk2.retrofit.client.ssl.CertificateUtils
import cc.branerex.robartsdk2.retrofit.client.ssl.CustomTrustManager
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * HTTPS to the robot trusts only the certificates the app pins (RobotInfrastructureConfiguration.certificates).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RobotCertificateTest {
    private fun cert(pem: String) = CertificateFactory.getInstance("X.509")
        .generateCertificate(pem.trimIndent().byteInputStream()) as X509Certificate

    private val pinned = cert("""
        -----BEGIN CERTIFICATE-----
        MIIBPDCB5KADAgECAgkA0q6exJgwxL4wCgYIKoZIzj0EAwIwEjEQMA4GA1UEAxMH
        cm9ib3QtYTAgFw0yNjEyMTQxMzQ3NDdaGA8yMTI2MTEyMDEzNDc0N1owEjEQMA4G
        A1UEAxMHcm9ib3QtYTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABDzDPCHyZnhr
        sleO1WWYHJTNy20TSqN+JHHlT47A+B4p/S/ZzKovJUrF7iavVUXWyYgXJNwujITx
        swHURUmTtkajITAfMB0GA1UdDgQWBBQsJvwujdPbT/rOP4M1M2Pu71cZzjAKBggq
        hkjOPQQDAgNHADBEAiA9Zy/OJji7hYjFGFNQgAyPVa5uv1WCMLiZaR/T1Xgs3wIg
        I2tbVwJ/GywiliOxKT1YGV5H6zhjUByTDGmCbVBtJ64=
        -----END CERTIFICATE-----
    """)
    private val other = cert("""
        -----BEGIN CERTIFICATE-----
        MIIBOzCB46ADAgECAghkISz5O+OZvjAKBggqhkjOPQQDAjASMRAwDgYDVQQDEwdy
        b2JvdC1iMCAXDTI2MTIxNDEzNDc1MFoYDzIxMjYxMTIwMTM0NzUwWjASMRAwDgYD
        VQQDEwdyb2JvdC1iMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEzmV6oLOO3jx2
        TpRICmJEbL/RulDwvs8ZAdZDqwjnKgnftbuqlplqeFVWCE5IZW4VkASP97FXh+WJ
        aJPz8/DuIqMhMB8wHQYDVR0OBBYEFGgSqxzP8ajNiQBXguJizwYhBStSMAoGCCqG
        SM49BAMCA0cAMEQCIAe3vuCGw1+gQXXzrtKb/YpBTuQcrQRQ5Myzd+ywQsTFAiAj
        PXiCAzZOe02XVFokkYW3HDpRD26Z7P67SkWOhEt8zg==
        -----END CERTIFICATE-----
    """)

    @Test
    fun onlyThePinnedRobotCertificateIsTrusted() {
        val trustManager = CustomTrustManager(CertificateUtils.buildKeyStore(arrayListOf(CertificateInfo(pinned, null))))
        trustManager.checkServerTrusted(arrayOf(pinned), "ECDHE_ECDSA")
        assertThrows(CertificateException::class.java) { trustManager.checkServerTrusted(arrayOf(other), "ECDHE_ECDSA") }
    }
}
