/*
 * Turns an Activity result from the speech recognizer into an Observable that either emits one
 * SpeechText or fails. SpeechRecognizerSource passes INSTANCE to flatMap, and apply only casts its
 * argument and calls mapResult.
 */
package app.speech.recognition;

import android.app.Activity;

import app.biometric.error.CanceledException;

import com.elvirel.monotarobasket.domain.model.SpeechText;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.SingleSubject;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import rx_activity_result2.Result;

/*package*/ final class RecognitionResultMapper<T, R> implements Function {
    /**
     * The mapper is stateless, so one shared instance serves every recognition; each call builds
     * its own subject.
     */
    public static final RecognitionResultMapper INSTANCE = new RecognitionResultMapper();

    public final Observable<SpeechText> mapResult(Result<Activity> result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // The subject is terminated before it is returned, and a SingleSubject replays its success
        // or error to later subscribers, so the converted Observable still delivers it.
        SingleSubject<SpeechText> emitter = SingleSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(emitter, "SingleSubject.create<SpeechText>()");
        // RESULT_CANCELED is reported as CanceledException. Any other code than RESULT_OK, or OK
        // without results, is reported as an IllegalStateException.
        switch (result.resultCode()) {
            case Activity.RESULT_CANCELED:
                emitter.onError(new CanceledException(null, 1, null));
                break;
            case Activity.RESULT_OK:
                ArrayList<String> matches = result.data().getStringArrayListExtra("android.speech.extra.RESULTS");
                if (matches != null) {
                    // Only the first entry of the result list becomes the SpeechText; any other
                    // entries are dropped.
                    Object obj = matches.get(0);
                    Intrinsics.checkExpressionValueIsNotNull(obj, "it[0]");
                    emitter.onSuccess(new SpeechText((String) obj));
                    break;
                }
                emitter.onError(new IllegalStateException("No recognition results"));
                break;
            default:
                emitter.onError(new IllegalStateException("Unexpected result code " + result.resultCode()));
                break;
        }
        return emitter.toObservable();
    }

    @Override
    public Object apply(Object result) {
        return mapResult((Result<Activity>) result);
    }
}
