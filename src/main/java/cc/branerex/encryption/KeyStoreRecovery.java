/*
 * Empty public class with no fields or methods.
 */
package cc.branerex.encryption;

public class KeyStoreRecovery {
}
