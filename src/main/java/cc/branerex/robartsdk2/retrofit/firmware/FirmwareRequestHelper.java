/*
 * Package-private class with no members beyond the default constructor.
 */
package cc.branerex.robartsdk2.retrofit.firmware;

class FirmwareRequestHelper {
}
