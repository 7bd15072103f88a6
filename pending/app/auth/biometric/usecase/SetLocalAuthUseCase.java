package app.auth.biometric.usecase;

import app.core.usecase.UseCase;
import app.data.source.LocalAuthenticationRepository;

import d.a.o;

public final class SetLocalAuthUseCase extends UseCase<Boolean, Boolean> {
    private final LocalAuthenticationRepository repository;

    public SetLocalAuthUseCase(LocalAuthenticationRepository localAuthenticationRepository) {
        repository = localAuthenticationRepository;
    }

    /**
     * Takes a primitive boolean, so null cannot be passed; the repository result comes back
     * unchanged.
     */
    public o<Boolean> execute(boolean enabled) {
        return repository.setLocalAuthenticationEnabled(enabled);
    }
}
