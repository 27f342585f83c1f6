package com.zensavo.dralalor.utils;

import android.content.Context;
import android.util.Log;

import cc.branerex.robartsdk2.encryption.CertificateInfo;

import com.zensavo.aspitefal.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

public class BranerexUtils {

    /**
     * Load all the certificate used by the Robots
     *
     * @param context The {@link Context} context of the application
     * @return The List of all the {@link CertificateInfo} to use
     */
    public static ArrayList<CertificateInfo> loadCertificates(Context context) {
        // Entries are added in the order base, test, validate, new; the first three are loaded
        // from the same cert2 resource, so the list holds one certificate three times.
        ArrayList<CertificateInfo> certificates = new ArrayList<>();
        CertificateInfo certificateInfoBase = loadCertificate(context, R.raw.cert2);
        CertificateInfo certificateInfoValidate = loadCertificate(context, R.raw.cert2);
        CertificateInfo certificateInfoTest = loadCertificate(context, R.raw.cert2);
        CertificateInfo certificateInfoNew = loadCertificate(context, R.raw.cert_new);
        certificates.add(certificateInfoBase);
        certificates.add(certificateInfoTest);
        certificates.add(certificateInfoValidate);
        certificates.add(certificateInfoNew);
        return certificates;
    }

    /**
     * Load the specified certificate for the application
     *
     * @param context        The {@link Context} context of the application
     * @param certificateRef The raw resource id of the certificate
     * @return The {@link CertificateInfo} wrapping the certificate
     */
    public static CertificateInfo loadCertificate(Context context, int certificateRef) {
        // The stream is closed on both the success and the failure path.
        InputStream caInput = context.getResources().openRawResource(certificateRef);
        X509Certificate ca;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // Any parse or factory failure is logged and rethrown as IllegalStateException, so a
            // bad resource makes loadCertificates fail as a whole.
            ca = (X509Certificate) cf.generateCertificate(caInput);
        } catch (Exception e) {
            Log.e("CertificateUtils", "exception when generating the cert: " + e.getMessage());
            throw new IllegalStateException("Certificate error.:", e);
        } finally {
            try {
                caInput.close();
            } catch (IOException e) {
                Log.e("CertificateUtils", "exception when closing the cert stream: " + e.getMessage());
            }
        }
        // Only the X.509 certificate is wrapped; its password is always null.
        return new CertificateInfo(ca, null);
    }
}
