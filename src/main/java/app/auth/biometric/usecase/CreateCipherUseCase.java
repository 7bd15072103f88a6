/*
 * Builds a Cipher for the stored login password, but only when the repository's encryption flag is
 * true. The flag is read first, and a false value fails the chain with NotAvailableException.
 * Otherwise the stored EncryptedData is loaded, and its initialization vector is passed with the
 * LOGIN_PASSWORD key name to initCipher. The resulting Cipher has the type DecryptPasswordUseCase
 * takes as input.
 */
package app.auth.biometric.usecase;

import app.biometric.error.NotAvailableException;
import app.core.usecase.NoParams;
import app.core.usecase.UseCase;
import app.data.source.DeepLinkRepository;

import com.elvirel.monotarobasket.infrastructure.common.BiometricKey;
import com.elvirel.monotarobasket.infrastructure.common.EncryptedData;
import com.elvirel.monotarobasket.infrastructure.common.EncryptionHelper;

import io.reactivex.Single;

import javax.crypto.Cipher;

public final class CreateCipherUseCase extends UseCase<NoParams, Cipher> {
    private final EncryptionHelper cryptoManager;
    private final DeepLinkRepository repository;

    public CreateCipherUseCase(DeepLinkRepository localAuthenticationRepository,
                               EncryptionHelper cryptoManager) {
        this.repository = localAuthenticationRepository;
        this.cryptoManager = cryptoManager;
    }

    public Single<Cipher> execute(NoParams params) {
        return repository.isEncryptionEnabled()
                .flatMap((Boolean hasPermission) -> {
                    // Throwing inside the flatMap mapper makes RxJava emit the exception as the
                    // Single's error, so getEncryptedData is never read when the flag is false.
                    if (!hasPermission) {
                        throw new NotAvailableException("Biometric permission is not granted.");
                    }
                    return repository.getEncryptedData().map((EncryptedData encryptedData) -> {
                        return cryptoManager.initCipher(BiometricKey.LOGIN_PASSWORD.getValue(), encryptedData.getInitializationVector());
                    });
                });
    }
}
