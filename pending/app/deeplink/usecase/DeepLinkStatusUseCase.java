package app.deeplink.usecase;

import app.core.usecase.NoParams;
import app.core.usecase.UseCase;
import app.data.source.DeepLinkParamsRepository;

import d.a.o;

/**
 * Reports whether deep-link parameters are held, as saved through DeepLinkParamsUseCase.
 */
public final class DeepLinkStatusUseCase extends UseCase<NoParams, Boolean> {
    private final DeepLinkParamsRepository repository;

    public DeepLinkStatusUseCase(DeepLinkParamsRepository deepLinkParamsRepository) {
        repository = deepLinkParamsRepository;
    }

    public o<Boolean> execute(NoParams params) {
        return repository.hasParams();
    }
}
