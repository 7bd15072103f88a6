package app.deeplink.usecase;

import app.core.usecase.UseCase;
import app.data.source.DeepLinkParamsRepository;

import d.a.o;

import java.util.Map;

public final class DeepLinkParamsUseCase extends UseCase<Map<String, ? extends String>, Boolean> {
    private final DeepLinkParamsRepository repository;

    public DeepLinkParamsUseCase(DeepLinkParamsRepository deepLinkParamsRepository) {
        repository = deepLinkParamsRepository;
    }

    /**
     * Accepts only Map<String, String>, narrower than the wildcard type argument; the map goes to
     * the repository as given.
     */
    public o<Boolean> execute(Map<String, String> map) {
        return repository.saveParams(map);
    }
}
