// Stand-in for chip.devicecontroller.KeypairDelegate of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): the operational key pair the controller signs with, as
// OperationalKeypairDelegate implements it. KeypairException is unchecked: its callers catch it around an
// implementation whose members declare none.
package chip.devicecontroller;

public interface KeypairDelegate {
    class KeypairException extends RuntimeException {
        public KeypairException(String message) {
            super(message);
        }
    }

    void generatePrivateKey() throws KeypairException;

    byte[] createCertificateSigningRequest() throws KeypairException;

    byte[] getPublicKey() throws KeypairException;

    byte[] ecdsaSignMessage(byte[] message) throws KeypairException;
}
