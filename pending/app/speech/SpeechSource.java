package app.speech;

import com.elvirel.monotarobasket.domain.model.SpeechText;

import d.a.o;

public interface SpeechSource {

  /**
   * Recognizes one utterance and delivers it as SpeechText.
   */
  o<SpeechText> recognize();
}
