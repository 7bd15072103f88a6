/*
 * Declares a one-shot request that yields recognized speech text.
 */
package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.SpeechText;
import io.reactivex.Single;

public interface SpeechTextSource {
    Single<SpeechText> getSpeechText();
}
