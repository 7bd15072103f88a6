/*
 * Saves a map of deep-link parameters through the repository and emits its Boolean result. The map
 * is passed on as given, with no filtering here.
 */
package app.deeplink.usecase;

import app.core.usecase.UseCase;
import app.data.source.DeepLinkParamsRepository;

import io.reactivex.Single;

import java.util.Map;

public final class DeepLinkParamsUseCase extends UseCase<Map<String, ? extends String>, Boolean> {
    private final DeepLinkParamsRepository repository;

    public DeepLinkParamsUseCase(DeepLinkParamsRepository deepLinkParamsRepository) {
        repository = deepLinkParamsRepository;
    }

    public Single<Boolean> execute(Map<String, String> map) {
        return repository.saveDeepLinkParams(map);
    }
}
