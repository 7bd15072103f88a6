/*
 * Declares speech recognition that delivers the recognized text as a Single.
 */
package app.speech;

import com.elvirel.monotarobasket.domain.model.SpeechText;

import io.reactivex.Single;

public interface SpeechSource {

  Single<SpeechText> recognize();
}
