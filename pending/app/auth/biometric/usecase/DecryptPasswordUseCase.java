package app.auth.biometric.usecase;

import app.core.usecase.UseCase;
import app.data.source.LocalAuthenticationRepository;

import com.elvirel.monotarobasket.infrastructure.common.EncryptedData;
import com.elvirel.monotarobasket.infrastructure.common.EncryptionHelper;

import d.a.o;

import javax.crypto.Cipher;

public final class DecryptPasswordUseCase extends UseCase<Cipher, String> {
    private final LocalAuthenticationRepository repository;
    private final EncryptionHelper cryptoManager;

    public DecryptPasswordUseCase(LocalAuthenticationRepository localAuthenticationRepository,
                                  EncryptionHelper cryptoManager) {
        repository = localAuthenticationRepository;
        this.cryptoManager = cryptoManager;
    }

    /**
     * Expects a cipher set up with the stored initialization vector, as CreateCipherUseCase builds
     * it; only the encrypted text is read from storage here.
     */
    public o<String> execute(Cipher params) {
        return repository.getEncryptedData().s((EncryptedData encryptedData) -> {
            return cryptoManager.decrypt(encryptedData.getEncryptedText(), params);
        });
    }
}
