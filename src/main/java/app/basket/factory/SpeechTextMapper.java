/*
 * Extracts the recognized text from a SpeechText and wraps it in a present Optional, so the page
 * receives the plain text rather than the model.
 */
package app.basket.factory;

import com.google.common.base.Optional;

import com.elvirel.monotarobasket.domain.model.SpeechText;

import io.reactivex.functions.Function;

/**
 * 音声文字列マッパー。
 */
final class SpeechTextMapper<T, R> implements Function {
    public static final SpeechTextMapper INSTANCE = new SpeechTextMapper();

    /**
     * Optional.of rejects null, so a null text fails here with NullPointerException.
     */
    public final Optional<String> apply(SpeechText it) {
        return Optional.of(it.getText());
    }

    @Override
    public Object apply(Object o) {
        return apply((SpeechText) o);
    }
}
