/*
 * Implements AnalyticsSource by passing each parameter straight to the web data store repository's
 * save call, with no filtering, transformation or result returned to the caller.
 */
package app.analytics.notifications;

import app.data.source.WebDataStoreRepository;
import com.elvirel.monotarobasket.domain.model.AnalyticsParameter;

public final class AnalyticsSourceImpl implements AnalyticsSource {
    private final WebDataStoreRepository repository;

    public AnalyticsSourceImpl(WebDataStoreRepository webDataStoreRepository) {
        this.repository = webDataStoreRepository;
    }

    @Override // app.analytics.notifications.AnalyticsSource
    public void send(AnalyticsParameter analyticsParams) {
        this.repository.saveAnalyticsParameter(analyticsParams);
    }
}
