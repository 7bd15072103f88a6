/*
 * Emits true when the stored deep-link parameters hold at least one non-null value.
 */
package app.deeplink.usecase;

import app.core.usecase.NoParams;
import app.core.usecase.UseCase;
import app.data.source.DeepLinkParamsRepository;

import io.reactivex.Single;

import java.util.Objects;

public final class DeepLinkStatusUseCase extends UseCase<NoParams, Boolean> {
    private final DeepLinkParamsRepository repository;

    public DeepLinkStatusUseCase(DeepLinkParamsRepository deepLinkParamsRepository) {
        repository = deepLinkParamsRepository;
    }

    public Single<Boolean> execute(NoParams params) {
        // anyMatch on an empty map gives false. For example, {a=null, b=x} yields true and
        // {a=null} yields false.
        return repository.getDeepLinkParams().map(deepLinkParams -> deepLinkParams.values().stream().anyMatch(Objects::nonNull));
    }
}
