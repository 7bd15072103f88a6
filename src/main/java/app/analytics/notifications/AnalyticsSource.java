/*
 * Declares a single call that hands one analytics parameter to some destination.
 */
package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.AnalyticsParameter;

public interface AnalyticsSource {
    void send(AnalyticsParameter analyticsParameter);
}
