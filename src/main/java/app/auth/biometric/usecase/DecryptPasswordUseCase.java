/*
 * Decrypts the stored password with a Cipher supplied by the caller. execute loads the stored
 * EncryptedData, passes its encrypted text and that Cipher to decrypt, and emits the resulting
 * String. Unlike CreateCipherUseCase, it reads no enabled flag, so it runs whatever the flag's
 * value is.
 */
package app.auth.biometric.usecase;

import app.core.usecase.UseCase;
import app.data.source.DeepLinkRepository;

import com.elvirel.monotarobasket.infrastructure.common.EncryptedData;
import com.elvirel.monotarobasket.infrastructure.common.EncryptionHelper;

import io.reactivex.Single;

import javax.crypto.Cipher;

public final class DecryptPasswordUseCase extends UseCase<Cipher, String> {
    private final DeepLinkRepository repository;
    private final EncryptionHelper cryptoManager;

    public DecryptPasswordUseCase(DeepLinkRepository localAuthenticationRepository,
                                  EncryptionHelper cryptoManager) {
        repository = localAuthenticationRepository;
        this.cryptoManager = cryptoManager;
    }

    public Single<String> execute(Cipher params) {
        return repository.getEncryptedData().map((EncryptedData encryptedData) -> {
            return cryptoManager.decrypt(encryptedData.getEncryptedText(), params);
        });
    }
}
