/*
 * Abstract IP configuration whose builder base exposes a mutable, nullable address.
 */
package cc.branerex.robartsdk2.configuration

abstract class BaseIpConfiguration : IpConfiguration {
    abstract class BaseIpConfigBuilder<T : BaseIpConfiguration> {
        abstract var ipAddress: String?
    }
}
