/*
 * Reports the repository's encryption-enabled flag by returning isEncryptionEnabled unchanged.
 * CreateCipherUseCase and SaveBiometricPasswordUseCase check this same flag before touching stored
 * data.
 */
package app.auth.biometric.usecase;

import app.core.usecase.NoParams;
import app.core.usecase.UseCase;
import app.data.source.DeepLinkRepository;

import io.reactivex.Single;

public final class LocalAuthStatusUseCase extends UseCase<NoParams, Boolean> {
    private final DeepLinkRepository repository;

    public LocalAuthStatusUseCase(DeepLinkRepository localAuthenticationRepository) {
        repository = localAuthenticationRepository;
    }

    public Single<Boolean> execute(NoParams params) {
        return repository.isEncryptionEnabled();
    }
}
