/*
 * Declares a share request whose Single reports a Boolean outcome.
 */
package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.ShareContent;
import io.reactivex.Single;

public interface ShareContentSource {
    Single<Boolean> share(ShareContent shareContent);
}
