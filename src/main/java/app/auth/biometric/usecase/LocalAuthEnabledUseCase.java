/*
 * Reports whether an encrypted password is stored by returning hasEncryptedData unchanged. It
 * reads stored data, not the flag that LocalAuthStatusUseCase reads.
 */
package app.auth.biometric.usecase;

import app.core.usecase.NoParams;
import app.core.usecase.UseCase;
import app.data.source.DeepLinkRepository;

import io.reactivex.Single;

public final class LocalAuthEnabledUseCase extends UseCase<NoParams, Boolean> {
    private final DeepLinkRepository repository;

    public LocalAuthEnabledUseCase(DeepLinkRepository localAuthenticationRepository) {
        repository = localAuthenticationRepository;
    }

    public Single<Boolean> execute(NoParams params) {
        return repository.hasEncryptedData();
    }
}
