/*
 * Runs speech recognition by starting the recognizer intent from the app's current Activity and
 * mapping the returned Activity result to a SpeechText.
 */
package app.speech.recognition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.speech.SpeechSource;

import com.elvirel.monotarobasket.application.App;
import com.elvirel.monotarobasket.domain.model.SpeechText;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import rx_activity_result2.RxActivityResult;

/**
 * ユーザーの音声をテキストに変換するクラスです。
 */
public final class SpeechRecognizerSource implements SpeechSource {

  private final Context context;

  public SpeechRecognizerSource(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
  }

  @Override
  public Single<SpeechText> recognize() {
    // The recognizer is started from the App's current Activity
    Context context = this.context;
    // If the context is not the App, act stays null and is still passed to RxActivityResult.on.
    App app = (App) (!(context instanceof App) ? null : context);
    Activity act = null;
    if (app != null) {
      act = app.getCurrentActivity();
    }
    Intent intent = SpeechIntentFactory.FACTORY.create(this.context).createIntent();
    // flatMap hands each Result to RecognitionResultMapper. singleOrError then fails with
    // NoSuchElementException if the stream completes without an item, and with
    // IllegalArgumentException if more than one item arrives.
    Single<SpeechText> single = RxActivityResult.on(act).startIntent(intent)
        .flatMap(RecognitionResultMapper.INSTANCE).singleOrError();
    Intrinsics.checkExpressionValueIsNotNull(single, "observable.flatMap { res…        }.singleOrError()");
    return single;
  }
}
