package app.auth.biometric.usecase;

import app.core.usecase.NoParams;
import app.core.usecase.UseCase;
import app.data.source.LocalAuthenticationRepository;

import d.a.o;

/**
 * Reads the local-authentication enabled flag that SetLocalAuthUseCase writes; this is separate
 * from the permission check.
 */
public final class LocalAuthEnabledUseCase extends UseCase<NoParams, Boolean> {
    private final LocalAuthenticationRepository repository;

    public LocalAuthEnabledUseCase(LocalAuthenticationRepository localAuthenticationRepository) {
        repository = localAuthenticationRepository;
    }

    public o<Boolean> execute(NoParams params) {
        return repository.isLocalAuthenticationEnabled();
    }
}
