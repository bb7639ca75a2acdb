/*
 * Verifies a purchase by Blowfish-decrypting the stored key string, reading the Base64 result as
 * an X.509 RSA public key and checking a Base64 SHA1withRSA signature over the signed data.
 * verifyPurchase calls decrypt, generatePublicKey and verify in that order, and each step needs
 * the previous one's output. encrypt and decrypt are inverses: one produces Base64 of the Blowfish
 * ciphertext and the other reverses it, both keyed by the shared key string's bytes. Empty inputs
 * and bad signatures give false, an unreadable key throws IOException, and a missing algorithm
 * becomes a RuntimeException.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Security {
    private static final String TAG = "IABUtil/Security";

    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * TextUtils.isEmpty treats null as empty, so any missing argument returns false before any
     * decryption or key parsing. A decryption failure is not caught here and reaches the caller as
     * the Exception that decrypt throws.
     */
    public static boolean verifyPurchase(String base64PrivateKey, String signedData, String signature) throws Exception {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PrivateKey) || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data.");
            return false;
        }

        // The stored public key is Blowfish-encrypted
        base64PrivateKey = decrypt(base64PrivateKey, "BLOWFISH_KEY_PLACEHOLDER");

        // The decrypted text must itself be Base64 of a DER X.509 key, or generatePublicKey throws
        // IOException.
        PublicKey key = generatePublicKey(base64PrivateKey);
        return verify(key, signedData, signature);
    }

    public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            // Malformed Base64 throws IllegalArgumentException, which is not caught here and
            // reaches the caller unchanged.
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            Log.w(TAG, msg);
            throw new IOException(msg);
        }
    }

    public static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Base64 decoding failed.");
            return false;
        }
        try {
            Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(publicKey);
            // getBytes uses the platform default charset, so these bytes must match the bytes that
            // were signed.
            sig.update(signedData.getBytes());
            if (!sig.verify(signatureBytes)) {
                Log.w(TAG, "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            Log.w(TAG, "Invalid key specification.");
        } catch (SignatureException e) {
            Log.w(TAG, "Signature exception.");
        }
        // InvalidKeyException and SignatureException are only logged and end up here, so callers
        // see them as a failed check.
        return false;
    }

    public static String encrypt(String message, String sharedKey) throws Exception {
        try {
            final SecretKeySpec key = new SecretKeySpec(sharedKey.getBytes(), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(message.getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        }
    }

    public static String decrypt(String encryptedMessage, String sharedKey) throws Exception {
        try {
            byte[] cipherText = Base64.decode(encryptedMessage, Base64.DEFAULT);
            final SecretKeySpec key = new SecretKeySpec(sharedKey.getBytes(), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plainText = cipher.doFinal(cipherText);
            return new String(plainText);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(e);
        }
    }
}
