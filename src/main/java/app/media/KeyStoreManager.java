/*
 * Opens the Android key store when constructed and returns an AES key for GCM with no padding.
 * getSecretKey2 reads the stored entry if the alias exists, otherwise generates a key in that key
 * store. Construction never throws: if loading fails, initialized is false and keyStore is null,
 * and getSecretKey2 then skips the lookup and goes straight to generation.
 */
package app.media;

import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class KeyStoreManager
        extends CryptoBase
{
    /**
     * Serves as both the key store type and the provider name for key generation, so generated
     * keys live in the same store that is searched.
     */
    static final String androidKeyStore = "AndroidKeyStore";

    /**
     * Null when loading failed, which is why getSecretKey2 checks it before calling containsAlias.
     */
    public final KeyStore keyStore;

    public KeyStoreManager()
    {
        KeyStore store = null;
        try
        {
            store = KeyStore.getInstance(androidKeyStore);
            // The Android key store must be loaded before use; it takes no input stream, so null
            // is passed.
            store.load(null);
            this.initialized = true;
        }
        catch (CertificateException | IOException | NoSuchAlgorithmException | KeyStoreException ignored)
        {
            this.initialized = false;
        }
        this.keyStore = store;
    }


    public final SecretKey getSecretKey2() throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException {
        if (keyStore != null && keyStore.containsAlias("")) {
            // Android key store entries take no protection parameter, so null is passed; the cast
            // assumes the alias holds a secret key entry.
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry)keyStore.getEntry("", null);
            return secretKeyEntry.getSecretKey();
        } else {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", androidKeyStore);
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("", 3)
                    .setBlockModes(new String[]{"GCM"})
                    .setEncryptionPaddings(new String[]{"NoPadding"})
                    .build();
            keyGenerator.init(spec);
            // With the Android key store provider, the generated key is stored under the spec's
            // alias, so a later call finds it through containsAlias instead of generating again.
            return keyGenerator.generateKey();
        }
    }
}
