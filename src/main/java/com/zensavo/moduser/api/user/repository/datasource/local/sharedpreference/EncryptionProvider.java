package com.zensavo.moduser.api.user.repository.datasource.local.sharedpreference;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.keychain.KeyChain;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Provides data encrypting / decrypting utilities
 */
public class EncryptionProvider {

    private Crypto mCrypto;

    /**
     * Initialize crypto class instance
     *
     * @param context : the application context
     */
    public EncryptionProvider(Context context) {
        // Keys are kept in shared preferences; reinstalling or clearing app data loses them, and
        // older ciphertext can then no longer be decrypted.
        final KeyChain keyChain = new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256);
        mCrypto = AndroidConceal.get().createDefaultCrypto(keyChain);
    }

    /**
     * **************************** Encrypting / Decrypting small Data
     * ****************************
     */

    /**
     * Encrypt a String of data, encode the result and return it
     *
     * @param encryptionEntity the entity to use if needed
     * @param plainData        the clear String data
     * @return the store String in a Base64 format, null if an error occurs
     */
    @Nullable
    public String encryptData(String encryptionEntity, String plainData) {

        // When native crypto is unavailable every method returns null instead of throwing, so
        // callers must treat null as failure.
        if (!mCrypto.isAvailable()) {
            return null;
        }

        try {
            // The entity is bound into the ciphertext; decryption must use the same entity string,
            // or it fails and null is returned.
            byte[] cipherData = mCrypto.encrypt(plainData.getBytes(StandardCharsets.UTF_8), Entity.create(encryptionEntity));
            // Base64.DEFAULT inserts line breaks, so the output is multi-line; decoding with
            // DEFAULT accepts this.
            return Base64.encodeToString(cipherData, Base64.DEFAULT);
        } catch (IOException | CryptoInitializationException | KeyChainException | IllegalArgumentException exception) {
            return null;
        }
    }

    /**
     * Decrypt an encoded String After decoding from a Base64 format
     *
     * @param encryptionEntity the entity to use if needed
     * @param cypherData       the encrypted String data
     * @return the clear String, null if an error occurs
     */
    @Nullable
    public String decryptData(String encryptionEntity, String cypherData) {

        if (!mCrypto.isAvailable()) {
            return null;
        }

        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch turns into a null
            // result.
            byte[] cleartextData = mCrypto.decrypt(Base64.decode(cypherData, Base64.DEFAULT), Entity.create(encryptionEntity));
            return new String(cleartextData, StandardCharsets.UTF_8);
        } catch (IOException | CryptoInitializationException | KeyChainException | IllegalArgumentException exception) {
            return null;
        }
    }

    /**
     * **************************** Encrypting / Decrypting large Data
     * ****************************
     */

    /**
     * Encrypt a large amount of data, encode the result and return it
     *
     * @param encryptionEntity the entity to use if needed
     * @param plainData        the clear String data
     * @return the store String in a Base64 format, null if an error occurs
     */
    @Nullable
    public String encryptLargeData(String encryptionEntity, String plainData) {

        if (!mCrypto.isAvailable()) {
            return null;
        }

        try {
            OutputStream fileStream = new ByteArrayOutputStream();
            OutputStream outputStream = mCrypto.getCipherOutputStream(fileStream, Entity.create(encryptionEntity));
            outputStream.write(plainData.getBytes(StandardCharsets.UTF_8));
            // Closing the cipher stream writes the final authentication data; the buffer has to be
            // read only after this, or the output is truncated.
            outputStream.close();

            String encodedResult = Base64.encodeToString(((ByteArrayOutputStream) fileStream).toByteArray(), Base64.DEFAULT);
            fileStream.close();

            return encodedResult;
        } catch (IOException | CryptoInitializationException | KeyChainException | IllegalArgumentException exception) {
            return null;
        }
    }

    /**
     * Decrypt a large amount of Base64 encoded data and return it
     *
     * @param encryptionEntity the entity to use if needed
     * @param cypherData       the encrypted String data
     * @return the clear String, null if an error occurs
     */
    @Nullable
    public String decryptLargeData(String encryptionEntity, String cypherData) {

        if (!mCrypto.isAvailable()) {
            return null;
        }

        try {
            // The whole ciphertext is still held in memory; streaming only avoids a second
            // full-size copy during the cipher step.
            InputStream fileStream = new ByteArrayInputStream(Base64.decode(cypherData, Base64.DEFAULT));
            InputStream inputStream = mCrypto.getCipherInputStream(fileStream, Entity.create(encryptionEntity));

            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            // Integrity is checked when the stream reaches its end, so a tampered input throws an
            // IOException here and the method returns null.
            while ((count = inputStream.read(buffer)) != -1) {
                byteStream.write(buffer, 0, count);
            }

            inputStream.close();

            String decodedResult = new String(byteStream.toByteArray(), StandardCharsets.UTF_8);
            fileStream.close();
            byteStream.close();

            return decodedResult;
        } catch (IOException | CryptoInitializationException | KeyChainException | IllegalArgumentException exception) {
            return null;
        }
    }
}
