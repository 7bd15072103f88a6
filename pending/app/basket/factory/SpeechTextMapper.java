package app.basket.factory;

import b.b.b.a.e_2;

import com.elvirel.monotarobasket.domain.model.SpeechText;

import io.reactivex.functions.Function;

/**
 * 音声文字列マッパー。
 */
final class SpeechTextMapper<T, R> implements Function {
    public static final SpeechTextMapper INSTANCE = new SpeechTextMapper();

    public final e_2<String> apply(SpeechText it) {
        return e_2.d(it.getText());
    }

    @Override
    public Object apply(Object o) {
        return apply((SpeechText) o);
    }
}
