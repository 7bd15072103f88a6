package app.auth.biometric.usecase;

import app.biometric.error.ConnectionException;
import app.core.usecase.UseCase;
import app.data.source.LocalAuthenticationRepository;

import com.elvirel.monotarobasket.infrastructure.common.BiometricKey;
import com.elvirel.monotarobasket.infrastructure.common.EncryptedData;
import com.elvirel.monotarobasket.infrastructure.common.EncryptionHelper;

import d.a.o;

import javax.crypto.Cipher;

public final class SaveBiometricPasswordUseCase extends UseCase<String, Boolean> {
    private final EncryptionHelper cryptoManager;
    private final LocalAuthenticationRepository repository;

    public SaveBiometricPasswordUseCase(LocalAuthenticationRepository localAuthenticationRepository,
                                        EncryptionHelper cryptoManager) {
        this.repository = localAuthenticationRepository;
        this.cryptoManager = cryptoManager;
    }

    public o<Boolean> execute(final String params) {
        return repository.hasPermission()
                .p((Boolean hasPermission) -> {
                    // A refused permission ends the chain before any cipher is fetched or stored
                    // data changes.
                    if (!hasPermission) {
                        throw new ConnectionException("Biometric permission is not granted.");
                    }
                    // The cipher is fetched even when the password turns out empty and is only
                    // deleted.
                    return o.r(cryptoManager.getCipher(BiometricKey.LOGIN_PASSWORD.getValue()));
                })
                .p((Cipher cipher) -> {
                    // An empty password removes the stored one.
                    if (params.length() == 0) {
                        l.a.a_2.a("delete biometric password.");
                        return repository.deletePassword();
                    }
                    // params must not be null, since length() is called on it above; the
                    // LOGIN_PASSWORD key ties the saved data to the cipher CreateCipherUseCase
                    // rebuilds.
                    EncryptedData encrypt = cryptoManager.encrypt(params, cipher);
                    return repository.savePassword(encrypt);
                });
    }
}
