// Stand-in for chip.devicecontroller.AttestationTrustStoreDelegate of the CHIP device controller (Matter's Android
// controller, unpublished, a native device stack): where the controller asks for a Product Attestation Authority
// certificate, as MatterAttestationTrustStore implements it.
package chip.devicecontroller;

public interface AttestationTrustStoreDelegate {
    byte[] getProductAttestationAuthorityCert(byte[] subjectKeyIdentifier);

    byte[] getProductAttestationAuthorityCertWithPAIORDAC(byte[] paiCert, byte[] dacCert, byte[] certDeclaration,
            byte[] attestationNonce, byte[] attestationSignature, byte[] subjectKeyIdBytes);
}
