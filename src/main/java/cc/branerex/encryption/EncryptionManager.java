/*
 * Empty package-private interface, implemented by EncryptionManagerImpl.
 */
package cc.branerex.encryption;

interface EncryptionManager {
}
