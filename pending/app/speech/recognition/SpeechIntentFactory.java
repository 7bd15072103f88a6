package app.speech.recognition;

import android.content.Context;
import android.content.Intent;

import com.elvirel.monotarobasket.R;

import kotlin.g0.d.g_2;
import kotlin.g0.d.k_2;

/**
 * 音声認識を開始する Intent オブジェクトを作成します。
 */
public final class SpeechIntentFactory {

  public static final Factory FACTORY = new Factory((g_2) null);
  private final Context context;

  public SpeechIntentFactory(Context context) {
    k_2.f(context, "context");
    this.context = context;
  }

  /**
   * 音声認識のダイアログを出現させるIntentをコンパイルします。 Activity#startActivityForResult() に渡して音声認識を開始します。
   *
   */
  public final Intent createIntent() {
    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
    // The free_form model targets general dictation rather than web-search phrasing.
    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
    intent.putExtra("android.speech.extra.PROMPT", this.context.getString(R.string.speech_recognizer_prompt));
    return intent;
  }

  public static final class Factory {
    private Factory() {
    }

    public /* synthetic */ Factory(g_2 marker) {
      this();
    }

    public final SpeechIntentFactory create(Context context) {
      k_2.f(context, "context");
      // Only the application context is kept, so an Activity passed in by the caller is not
      // retained.
      Context applicationContext = context.getApplicationContext();
      k_2.b(applicationContext, "context.applicationContext");
      return new SpeechIntentFactory(applicationContext);
    }
  }
}
