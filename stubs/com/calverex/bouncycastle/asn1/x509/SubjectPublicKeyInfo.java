// Stand-in for com.calverex.bouncycastle.asn1.x509.SubjectPublicKeyInfo, the SDK's repackaged Bouncy Castle: hands on to
// the served Bouncy Castle's SubjectPublicKeyInfo (bcprov), as OperationalKeypairDelegate reads a public key's bits.
package com.calverex.bouncycastle.asn1.x509;

import org.bouncycastle.asn1.ASN1BitString;

public class SubjectPublicKeyInfo {
    private final org.bouncycastle.asn1.x509.SubjectPublicKeyInfo info;

    private SubjectPublicKeyInfo(org.bouncycastle.asn1.x509.SubjectPublicKeyInfo info) {
        this.info = info;
    }

    public static SubjectPublicKeyInfo getInstance(Object encoded) {
        return new SubjectPublicKeyInfo(org.bouncycastle.asn1.x509.SubjectPublicKeyInfo.getInstance(encoded));
    }

    public ASN1BitString getPublicKeyData() {
        return info.getPublicKeyData();
    }
}
