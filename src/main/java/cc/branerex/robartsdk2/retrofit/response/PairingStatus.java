package cc.branerex.robartsdk2.retrofit.response;

/**
 * Pairing state of a robot with the IoT relay, read from the relay's HTTP status.
 */
public enum PairingStatus {
    ALREADY_PAIRED,
    CREATED,
    ACCEPTED,
    UNKNOWN
}
