/*
 * Supplies deep-link parameters by returning the web data store's key-value map. The repository's
 * Single is passed on unchanged, so its contents, timing and errors decide the result.
 */
package app.analytics.notifications;

import app.data.source.WebDataStoreRepository;
import io.reactivex.Single;
import java.util.Map;

public final class WebStoreDataSource implements DeepLinkParamsProvider {
    private final WebDataStoreRepository webDataStoreRepository;

    public WebStoreDataSource(WebDataStoreRepository webDataStoreRepository) {
        this.webDataStoreRepository = webDataStoreRepository;
    }

    @Override
    public Single<Map<String, String>> observeDeepLinkParams() {
        return this.webDataStoreRepository.getWebStoreValues();
    }
}
