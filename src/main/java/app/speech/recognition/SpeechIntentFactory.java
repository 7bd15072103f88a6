/*
 * Builds the intent that launches the platform speech recognizer with a free-form language model
 * and a prompt from string resources. FACTORY.create wraps the application context of the given
 * context, so the instance does not keep an Activity.
 */
package app.speech.recognition;

import android.content.Context;
import android.content.Intent;

import com.elvirel.monotarobasket.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 音声認識を開始する Intent オブジェクトを作成します。
 */
public final class SpeechIntentFactory {

  public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);
  private final Context context;

  public SpeechIntentFactory(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
  }

  /**
   * 音声認識のダイアログを出現させるIntentをコンパイルします。 Activity#startActivityForResult() に渡して音声認識を開始します。
   *
   */
  public final Intent createIntent() {
    // The action and extras are the RecognizerIntent constants ACTION_RECOGNIZE_SPEECH,
    // EXTRA_LANGUAGE_MODEL with LANGUAGE_MODEL_FREE_FORM, and EXTRA_PROMPT, written as literal
    // strings.
    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
    // The prompt is read from resources on every call, and no language extra is set on the intent.
    intent.putExtra("android.speech.extra.PROMPT", this.context.getString(R.string.speech_recognizer_prompt));
    return intent;
  }

  public static final class Factory {
    private Factory() {
    }

    public /* synthetic */ Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final SpeechIntentFactory create(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Context applicationContext = context.getApplicationContext();
      Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
      return new SpeechIntentFactory(applicationContext);
    }
  }
}
