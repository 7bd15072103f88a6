/*
 * Stores or removes the biometric-protected password, gated on the repository's encryption flag.
 * The flag is read first, and a false value fails the chain with NotAvailableException. Otherwise
 * a Cipher for the LOGIN_PASSWORD key is obtained. The second step then either clears the stored
 * data when the password is empty, or encrypts the password with that cipher and saves the result.
 * The emitted Boolean is whatever the repository's clear or save call returns.
 */
package app.auth.biometric.usecase;

import app.biometric.error.NotAvailableException;
import app.core.usecase.UseCase;
import app.data.source.DeepLinkRepository;

import com.elvirel.monotarobasket.infrastructure.common.BiometricKey;
import com.elvirel.monotarobasket.infrastructure.common.EncryptedData;
import com.elvirel.monotarobasket.infrastructure.common.EncryptionHelper;

import io.reactivex.Single;

import javax.crypto.Cipher;

import timber.log.Timber;

public final class SaveBiometricPasswordUseCase extends UseCase<String, Boolean> {
    private final EncryptionHelper cryptoManager;
    private final DeepLinkRepository repository;

    public SaveBiometricPasswordUseCase(DeepLinkRepository localAuthenticationRepository,
                                        EncryptionHelper cryptoManager) {
        this.repository = localAuthenticationRepository;
        this.cryptoManager = cryptoManager;
    }

    public Single<Boolean> execute(final String params) {
        return repository.isEncryptionEnabled()
                .flatMap((Boolean hasPermission) -> {
                    if (!hasPermission) {
                        throw new NotAvailableException("Biometric permission is not granted.");
                    }
                    // getCipher runs inside the mapper, so a failure there also becomes the
                    // Single's error. It is called even when the password turns out to be empty,
                    // so clearing also needs the flag to be true.
                    return Single.just(cryptoManager.getCipher(BiometricKey.LOGIN_PASSWORD.getValue()));
                })
                .flatMap((Cipher cipher) -> {
                    // An empty password removes the stored one.
                    if (params.length() == 0) {
                        Timber.d("delete biometric password.");
                        return repository.clearEncryptedData();
                    }
                    EncryptedData encrypt = cryptoManager.encrypt(params, cipher);
                    return repository.saveEncryptedData(encrypt);
                });
    }
}
