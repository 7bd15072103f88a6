/*
 * Declares a synchronous, non-reactive read of Google Play services availability.
 */
package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.GooglePlayServiceAvailability;

public interface GooglePlayServiceSource {
    GooglePlayServiceAvailability getAvailability();
}
