/*
 * Holds a hostname verifier field and an empty nested builder class.
 */
package cc.branerex.robartsdk2.retrofit.client.builder;

import org.apache.http.conn.ssl.X509HostnameVerifier;

public class CertificatesManager {
	public X509HostnameVerifier hostnameVerifier;

	public static class CertificatesBuilder {
	}
}
