package app.speech.recognition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.speech.SpeechSource;

import com.elvirel.monotarobasket.application.App;
import com.elvirel.monotarobasket.domain.model.SpeechText;

import d.a.o;

import kotlin.g0.d.k_2;

import rx_activity_result2.g_2;

/**
 * ユーザーの音声をテキストに変換するクラスです。
 */
public final class SpeechRecognizerSource implements SpeechSource {

  private final Context context;

  public SpeechRecognizerSource(Context context) {
    k_2.f(context, "context");
    this.context = context;
  }

  @Override
  public o<SpeechText> recognize() {
    // The recognizer is started from the App's current Activity
    Context context = this.context;
    // The recognizer is launched from App's current Activity; with any other context, act stays
    // null.
    App app = (App) (!(context instanceof App) ? null : context);
    Activity act = null;
    if (app != null) {
      act = app.getCurrentActivity();
    }
    // The factory keeps only the application context, so reading the prompt does not hold on to an
    // Activity.
    Intent intent = SpeechIntentFactory.FACTORY.create(this.context).createIntent();
    o<SpeechText> single = g_2.a(act).e(intent)
        .u(RecognitionResultMapper.INSTANCE).I();
    k_2.b(single, "observable.flatMap { res…        }.singleOrError()");
    return single;
  }
}
