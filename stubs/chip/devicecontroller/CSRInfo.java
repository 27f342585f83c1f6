// Stand-in for chip.devicecontroller.CSRInfo of the CHIP device controller (Matter's Android controller, unpublished, a
// native device stack): the certificate signing request of a device being commissioned.
package chip.devicecontroller;

public class CSRInfo {
    private byte[] csr;

    public byte[] getCsr() {
        return csr;
    }
}
