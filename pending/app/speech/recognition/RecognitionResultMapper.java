package app.speech.recognition;

import android.app.Activity;

import app.biometric.error.TimeoutException;

import com.elvirel.monotarobasket.domain.model.SpeechText;

import d.a.a0.c_2;
import d.a.i_2;
import d.a.u.f_2;

import java.util.ArrayList;

import kotlin.g0.d.k_2;

/*package*/ final class RecognitionResultMapper<T, R> implements f_2 {
    public static final RecognitionResultMapper INSTANCE = new RecognitionResultMapper();

    public final i_2<SpeechText> mapResult(rx_activity_result2.f_2<Activity> result) {
        k_2.f(result, "result");
        c_2 emitter = c_2.J();
        k_2.b(emitter, "SingleSubject.create<SpeechText>()");
        // 0 is RESULT_CANCELED, reported as TimeoutException, and -1 is RESULT_OK. Any other code,
        // or OK without results, sets neither a value nor an error.
        switch (result.b()) {
            case 0:
                emitter.b(new TimeoutException(null, 1, null));
                break;
            case -1:
                ArrayList<String> matches = result.a().getStringArrayListExtra("android.speech.extra.RESULTS");
                if (matches != null) {
                    // Recognizer results are ordered by confidence, so only the best match is
                    // used.
                    Object obj = matches.get(0);
                    k_2.b(obj, "it[0]");
                    emitter.d(new SpeechText((String) obj));
                    break;
                }
                break;
        }
        return emitter.E();
    }

    @Override
    public Object b(Object result) {
        return mapResult((rx_activity_result2.f_2) result);
    }
}
