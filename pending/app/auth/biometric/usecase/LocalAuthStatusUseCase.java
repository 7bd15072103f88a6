package app.auth.biometric.usecase;

import app.core.usecase.NoParams;
import app.core.usecase.UseCase;
import app.data.source.LocalAuthenticationRepository;

import d.a.o;

/**
 * Reports whether biometric permission is granted, the same repository check that gates cipher
 * creation and password saving.
 */
public final class LocalAuthStatusUseCase extends UseCase<NoParams, Boolean> {
    private final LocalAuthenticationRepository repository;

    public LocalAuthStatusUseCase(LocalAuthenticationRepository localAuthenticationRepository) {
        repository = localAuthenticationRepository;
    }

    public o<Boolean> execute(NoParams params) {
        return repository.hasPermission();
    }
}
