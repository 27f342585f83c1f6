/*
 * Supplies the device controller with one EC P-256 operational key pair kept in the Android
 * keystore under a fixed alias. The constructor opens the keystore and loads the stored pair,
 * generating and storing a new one when the alias is absent. getPublicKey retries that load lazily
 * when the key is still missing. Messages are signed with SHA256withECDSA using the stored private
 * key, and the public key is handed out as raw point bytes. loadKey and generatePrivateKey fill
 * the same two key fields the other methods read.
 */
package com.calverex.sdk.matter.util;

import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import chip.devicecontroller.KeypairDelegate;

import com.calverex.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import com.calverex.smart.android.common.utils.L;

import java.lang.reflect.Method;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;

@RequiresApi
public enum OperationalKeypairDelegate implements KeypairDelegate {
    INSTANCE;

    public static final String TAG = "OperationalKeypairDelegate";

    private static final String KEYSTORE_PROVIDER = "AndroidKeyStore";

    private static final String THING_MATTER_OPERATIONAL_KEYPAIR = "OperationalKeypair";
    private PublicKey publicKey;
    private PrivateKey privateKey;
    private KeyStore mStore;

    OperationalKeypairDelegate() {
        try {
            mStore = KeyStore.getInstance(KEYSTORE_PROVIDER);
            // A keystore instance must be loaded before use, and the Android keystore takes no
            // load parameters.
            mStore.load(null);
            loadKey();
        } catch (Throwable t) {
            t.printStackTrace();
            L.i(TAG, "load key store failed: " + t);
            // Only a failure whose message contains that text triggers the retry; any other
            // failure leaves the keys null until getPublicKey calls loadKey again.
            if (!TextUtils.isEmpty(t.getMessage()) && t.getMessage().contains("AndroidKeyStore not found")) {
                try {
                    L.i(TAG, "AndroidKeyStoreProvider not found, retrying");
                    Class<?> clazz = Class.forName("android.security.keystore2.AndroidKeyStoreProvider");
                    Method method = clazz.getMethod("install");
                    method.invoke(null);
                    // The retry reopens the store but does not load the key, so the first
                    // getPublicKey call does that.
                    mStore = KeyStore.getInstance(KEYSTORE_PROVIDER);
                    mStore.load(null);
                    L.i(TAG, "AndroidKeyStoreProvider installed");
                } catch (Throwable tt) {
                    L.w(TAG, "reload keystore failed: " + tt);
                }
            }
        }
    }

    private void loadKey() {
        // Locks the enum instance so two concurrent loads cannot both see the alias missing and
        // both generate a pair.
        synchronized (this) {
            try {
                if (mStore.containsAlias(THING_MATTER_OPERATIONAL_KEYPAIR)) {
                    privateKey = (PrivateKey) mStore.getKey(THING_MATTER_OPERATIONAL_KEYPAIR, null);
                    // The public key comes from the certificate the keystore creates with each
                    // generated key pair.
                    publicKey = mStore.getCertificate(THING_MATTER_OPERATIONAL_KEYPAIR).getPublicKey();
                } else {
                    generatePrivateKey();
                }
            } catch (Throwable t) {
                t.printStackTrace();
                L.i(CertifiedUtil.TAG, t.toString(), t);
            }
        }
    }

    @Override
    public byte[] createCertificateSigningRequest() {
        return new byte[0];
    }

    @Override
    public byte[] ecdsaSignMessage(byte[] message) {
        L.i(CertifiedUtil.TAG, "OperationalKeypairDelegate ecdsaSignMessage");
        // Any failure, for example a null privateKey making initSign throw, yields this empty
        // array rather than an exception.
        byte[] emptySignature = new byte[0];
        try {
            Signature instance = Signature.getInstance("SHA256withECDSA");
            instance.initSign(this.privateKey);
            instance.update(message);
            // Returns the DER-encoded ECDSA signature that Java's Signature produces, not a raw r
            // and s pair.
            return instance.sign();
        } catch (Throwable t) {
            t.printStackTrace();
            L.i(CertifiedUtil.TAG, t.toString(), t);
            return emptySignature;
        }
    }

    @Override
    public void generatePrivateKey() {
        try {
            L.i(CertifiedUtil.TAG, "OperationalKeypairDelegate generatePrivateKey");
            // Returns early when both keys are present, so calling it again never replaces a
            // working pair.
            if (this.publicKey != null && this.privateKey != null) {
                return;
            }
            KeyPairGenerator instance = KeyPairGenerator.getInstance("EC", KEYSTORE_PROVIDER);
            // Generating through the keystore provider stores the pair under the alias; SHA-256
            // must be among the digests because signing uses SHA256withECDSA.
            instance.initialize(new KeyGenParameterSpec.Builder(THING_MATTER_OPERATIONAL_KEYPAIR, 4).setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1")).setDigests("SHA-256", "SHA-384", "SHA-512").build());
            KeyPair keyPair = instance.generateKeyPair();
            this.privateKey = keyPair.getPrivate();
            this.publicKey = keyPair.getPublic();
        } catch (Throwable t) {
            t.printStackTrace();
            L.i(CertifiedUtil.TAG, t.toString(), t);
        }
    }

    @Override
    public byte[] getPublicKey() {
        L.i(CertifiedUtil.TAG, "OperationalKeypairDelegate getPublicKey");
        if (this.publicKey == null) {
            loadKey();
        }
        if (this.publicKey == null) {
            return null;
        }
        // getEncoded gives the X.509 SubjectPublicKeyInfo; the bit-string contents kept here are
        // the bare point, which for P-256 uncompressed is 65 bytes: 0x04, then 32 bytes of X and
        // 32 of Y.
        return SubjectPublicKeyInfo.getInstance(this.publicKey.getEncoded()).getPublicKeyData().getOctets();
    }
}
