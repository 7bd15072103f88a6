/*
 * Writes the encryption-enabled flag that the cipher and save use cases check, passing the value
 * through and emitting the repository's Boolean result.
 */
package app.auth.biometric.usecase;

import app.core.usecase.UseCase;
import app.data.source.DeepLinkRepository;

import io.reactivex.Single;

public final class SetLocalAuthUseCase extends UseCase<Boolean, Boolean> {
    private final DeepLinkRepository repository;

    public SetLocalAuthUseCase(DeepLinkRepository localAuthenticationRepository) {
        repository = localAuthenticationRepository;
    }

    public Single<Boolean> execute(boolean enabled) {
        return repository.setEncryptionEnabled(enabled);
    }
}
