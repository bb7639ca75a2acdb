/*
 * Tests for the Security helper in three parts: RSA signature checks on purchase data,
 * verifyPurchase taking a Base64 key string, and encryption of text with a shared key string. The
 * first test generates a fresh RSA key pair on every run, so no key is fixed in the test.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.billing;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Test
    public void verifyAcceptsOnlyTheSignatureOfTheSignedData() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // Signatures are SHA1withRSA, and both signature and key are Base64.DEFAULT text, the form
        // verify and generatePublicKey must accept.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update("{\"productId\":\"premium\"}".getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT);

        // The public key goes through generatePublicKey from its Base64 encoded bytes. Changed
        // data or a signature that is not Base64 makes verify return false instead of throwing,
        // while a key string that decodes to a non-key raises IOException.
        assertTrue(Security.verify(Security.generatePublicKey(publicKey), "{\"productId\":\"premium\"}", signature));
        assertFalse(Security.verify(keys.getPublic(), "{\"productId\":\"other\"}", signature));
        assertFalse(Security.verify(keys.getPublic(), "{\"productId\":\"premium\"}", "not base64 !"));
        assertThrows(IOException.class, () -> Security.generatePublicKey("AAAA"));
    }

    @Test
    public void verifyPurchaseRefusesMissingDataAndAKeyThatDoesNotDecrypt() throws Exception {
        // A key string that decodes but is no key throws. With an empty key, or with empty data
        // next to that same bad key, verifyPurchase returns false, so the empty checks come before
        // the key is parsed.
        assertThrows(Exception.class, () -> Security.verifyPurchase("bm90IGEga2V5", "data", "c2ln"));
        assertFalse(Security.verifyPurchase("", "data", "c2ln"));
        assertFalse(Security.verifyPurchase("bm90IGEga2V5", "", "c2ln"));
    }

    @Test
    public void encryptedTextDecryptsOnlyWithItsKey() throws Exception {
        // The ciphertext must differ from the plain text, and decrypting with another key throws
        // rather than returning wrong text.
        String encrypted = Security.encrypt("{\"is_premium\":true}", "a shared key");
        assertNotEquals("{\"is_premium\":true}", encrypted);
        assertEquals("{\"is_premium\":true}", Security.decrypt(encrypted, "a shared key"));
        assertThrows(Exception.class, () -> Security.decrypt(encrypted, "another key!"));
    }
}
