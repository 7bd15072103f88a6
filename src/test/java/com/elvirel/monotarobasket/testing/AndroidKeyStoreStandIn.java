// Stand-in for Android's "AndroidKeyStore" JCA provider, which does not exist on the host JVM that
// Robolectric runs on. Tests and the start runner install it; the app's code stays as it is.
// Keys live in memory: KeyGenerator("AES", "AndroidKeyStore") makes an AES key of the spec's size under
// the spec's alias, and KeyStore("AndroidKeyStore") hands it back by alias.
package com.elvirel.monotarobasket.testing;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public final class AndroidKeyStoreStandIn extends Provider {
    /**
     * Shared by every `Generator` and `Store` instance. Because it is static, keys outlive a
     * single test for the life of the JVM. `ConcurrentHashMap` lets background threads reach it,
     * and it rejects a null alias with `NullPointerException`.
     */
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    /**
     * Private, so only `install` creates the provider.
     */
    private AndroidKeyStoreStandIn() {
        // The name must be `"AndroidKeyStore"`, because callers look the provider up by that name
        // in `getInstance`.
        super("AndroidKeyStore", "1.0", "host stand-in for the AndroidKeyStore provider");
        // Maps `"type.algorithm"` to a class name. The JCA creates that class by reflection, which
        // is why both classes are public, static and have no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Installs the provider once per JVM. */
    public static void install() {
        // The lookup by name makes repeat calls add nothing. `addProvider` puts the provider last
        // in preference order, so `getInstance("AES")` without a provider name still resolves
        // elsewhere first.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
    }

    public static final class Generator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any parameter spec other than a `KeyGenParameterSpec` fails this cast with
            // `ClassCastException`.
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            // Without a spec there is no alias to store the key under, so this initialization is
            // refused, as is the one below.
            throw new UnsupportedOperationException("a KeyGenParameterSpec is required");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec is required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // The key itself comes from the JDK's `SunJCE` AES generator, sized from the spec.
                // For example, a key size of 256 bits gives a 32-byte key.
                KeyGenerator aes = KeyGenerator.getInstance("AES", "SunJCE");
                aes.init(spec.getKeySize());
                SecretKey key = aes.generateKey();
                // Replaces any key already stored under the same alias.
                KEYS.put(spec.getKeystoreAlias(), key);
                return key;
            } catch (Exception e) {
                // Checked failures, such as a missing `SunJCE` provider or a key size AES rejects,
                // are rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The key store is a view over `KEYS`, so it sees every key any `Generator` has made.
     */
    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored. An unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        /**
         * Loading and storing do nothing. `KeyStore` still needs `load` to be called once before
         * use, and that call succeeds here.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Only secret keys are kept, so there are never certificates, chains or creation
            // dates.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Stores a key object under its alias, replacing any earlier key with that alias.
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            // Raw key bytes are refused, as are certificate entries below.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry is a key entry, so this is the same test as `engineContainsAlias`.
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }
    }
}
