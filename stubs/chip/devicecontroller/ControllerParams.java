// Stand-in for chip.devicecontroller.ControllerParams of the CHIP device controller (Matter's Android controller,
// unpublished, a native device stack): the parameters a controller is built with, and the NOC chain it is handed, from
// a builder.
package chip.devicecontroller;

public class ControllerParams {
    public static class Builder {
        private byte[] rootCertificate;
        private byte[] operationalCertificate;

        public Builder setRootCertificate(byte[] rootCertificate) {
            this.rootCertificate = rootCertificate;
            return this;
        }

        public Builder setOperationalCertificate(byte[] operationalCertificate) {
            this.operationalCertificate = operationalCertificate;
            return this;
        }
    }

    public ControllerParams(Builder builder) {
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
