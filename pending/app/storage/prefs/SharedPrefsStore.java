package app.storage.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.biometric.error.OfflineException;
import app.storage.PreferenceStore;

import d.a.a0.c_2;
import d.a.o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.b0.e0;
import kotlin.g0.d.k_2;
import kotlin.u;

/**
 * アプリの内部ストレージを使用し、値を保存します。
 */
public final class SharedPrefsStore implements PreferenceStore {

  private final Context context;

  private final SharedPreferences prefs;

  public SharedPrefsStore(Context context, SharedPreferences defaultSharedPreferences) {
    k_2.f(context, "context");
    k_2.f(defaultSharedPreferences, "defaultSharedPreferences");
    this.context = context;
    this.prefs = defaultSharedPreferences;
  }

  /**
   * Empty strings, and types other than String, Boolean, Float, Integer and Long, both come back
   * as null, so callers treat them as absent.
   */
  private final Object getRaw(String key) {
    boolean result;
    Object value = this.prefs.getAll().get(key);
    if (value != null) {
      if (!(value instanceof String)) {
        if (!((value instanceof Boolean) || (value instanceof Float) || (value instanceof Integer) || (value instanceof Long))) {
          // Mapping unsupported types such as string sets to "" lets the empty-string check below
          // turn them into null.
          value = "";
        }
      }
      if (value instanceof String) {
        if (((CharSequence) value).length() == 0) {
          result = true;
        } else {
          result = false;
        }
        if (result) {
          return null;
        }
      }
      return value;
    }
    return null;
  }

  @SuppressLint({"CommitPrefEdits"})
  private final boolean putRaw(String key, Object value) {
    SharedPreferences.Editor editor = this.prefs.edit();
    if (value == null) {
      editor.remove(key);
    } else if (value instanceof String) {
      editor.putString(key, (String) value);
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, ((Boolean) value).booleanValue());
    } else if (value instanceof Float) {
      editor.putFloat(key, ((Float) value).floatValue());
    } else if (value instanceof Integer) {
      editor.putInt(key, ((Integer) value).intValue());
    } else if (value instanceof Long) {
      editor.putLong(key, ((Long) value).longValue());
    } else {
      editor.putString(key, value.toString());
    }
    editor.apply();
    return true;
  }

  @Override
  public o<Object> getValue(String key) {
    k_2.f(key, "key");
    c_2<Object> emitter = c_2.J();
    k_2.b(emitter, "SingleSubject.create<Any>()");
    Object value = getRaw(key);
    if (value == null) {
      // A missing key, an empty string and an unsupported type all fail here with
      // OfflineException.
      emitter.b(new OfflineException("The input key was not found"));
      return emitter;
    }
    emitter.d(value);
    return emitter;
  }

  @Override
  public o<Boolean> putValue(String key, Object value) {
    k_2.f(key, "key");
    putRaw(key, value);
    o<Boolean> r = o.r(true);
    k_2.b(r, "Single.just(putImpl(key, value))");
    return r;
  }

  @Override
  public o<Boolean> putString(String key, String value) {
    k_2.f(key, "key");
    return putValue(key, value);
  }

  @Override
  public o<Map<String, String>> getMany(List<String> keys) {
    k_2.f(keys, "keys");
    // Keys whose value is missing, empty or not a String map to null rather than being left out.
    Collection pairs = new ArrayList(kotlin.b0.k_2.o(keys, 10));
    for (String key : keys) {
      Object raw = getRaw(key);
      if (!(raw instanceof String)) {
        raw = null;
      }
      String value = (String) raw;
      pairs.add(u.a(key, value));
    }
    o<Map<String, String>> r = o.r(e0.l(pairs));
    k_2.b(r, "Single.just(\n           …      }.toMap()\n        )");
    return r;
  }

  @Override
  public o<Boolean> contains(String key) {
    k_2.f(key, "key");
    // Unlike getValue, this reports true for keys holding an empty string or an unsupported type,
    // because it checks prefs directly.
    o<Boolean> r = o.r(this.prefs.contains(key));
    k_2.b(r, "Single.just(defaultShare…references.contains(key))");
    return r;
  }

  @Override
  public o<String> getNonEmptyString(String key) {
    k_2.f(key, "key");
    Object raw = getRaw(key);
    if (!(raw instanceof String)) {
      raw = null;
    }
    String value = (String) raw;
    o<String> r;
    if (value == null || ((CharSequence) value).length() == 0) {
      r = o.m(new OfflineException("Value not found or does not exist."));
      k_2.b(r, "Single.error(NotFoundExc…und or does not exist.\"))");
      return r;
    } else {
      r = o.r(value);
      k_2.b(r, "Single.just(value)");
      return r;
    }
  }

  @Override
  public o<String> getLoginUser() {
    // Reads its own private preferences file, not prefs. Mode 0 is MODE_PRIVATE. A missing entry
    // yields "", never an error.
    o<String> r = o.r(this.context.getSharedPreferences("stored_login_user", 0).getString("stored_login_user", ""));
    k_2.b(r, "Single.just(\n           …ginUserKey, \"\")\n        )");
    return r;
  }

  @Override
  public o<Boolean> remove(String key) {
    k_2.f(key, "key");
    SharedPreferences.Editor editor = this.prefs.edit();
    editor.remove(key);
    editor.apply();
    o<Boolean> r = o.r(true);
    k_2.b(r, "Single.just(true)");
    return r;
  }

  @Override
  public o<Boolean> removeAll(List<String> keys) {
    k_2.f(keys, "keys");
    // All removals share one editor, so a single apply() commits them together. An empty list
    // changes nothing.
    SharedPreferences.Editor editor = this.prefs.edit();
    for (String remove : keys) {
      editor.remove(remove);
    }
    editor.apply();
    o<Boolean> r = o.r(true);
    k_2.b(r, "Single.just(true)");
    return r;
  }

  @Override
  public o<String> getStringOrNull(String key) {
    k_2.f(key, "key");
    Object raw = getRaw(key);
    if (!(raw instanceof String)) {
      raw = null;
    }
    String value = (String) raw;
    if (value != null) {
      return o.r(value);
    }
    return null;
  }
}
