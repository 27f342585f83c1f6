/*
 * Firmware REST client type whose class body declares no members.
 */
package cc.branerex.robartsdk2.retrofit.firmware;

public class FirmwareRestClient {
}
