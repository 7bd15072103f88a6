/*
 * Implements PreferenceStore on an injected SharedPreferences, except getLoginUser, which reads
 * its own preferences file through the context. Reads go through getRaw, which treats missing
 * keys, empty strings and unsupported stored types alike as null. Writes go through putRaw or
 * editor calls that end in apply(). Each method does its work when called and wraps the outcome in
 * an already-completed Single, so subscribing later does not re-read or re-write.
 */
package app.storage.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.biometric.error.NotFoundException;
import app.storage.PreferenceStore;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * アプリの内部ストレージを使用し、値を保存します。
 */
public final class SharedPrefsStore implements PreferenceStore {

  private final Context context;

  private final SharedPreferences prefs;

  public SharedPrefsStore(Context context, SharedPreferences defaultSharedPreferences) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(defaultSharedPreferences, "defaultSharedPreferences");
    this.context = context;
    this.prefs = defaultSharedPreferences;
  }

  /**
   * Returns the stored value only when it is a non-empty String, Boolean, Float, Integer or Long,
   * and null otherwise. For example, a stored string set is first replaced with "" and the
   * empty-string check then turns it into null, as it does for a stored "".
   */
  private final Object getRaw(String key) {
    boolean result;
    Object value = this.prefs.getAll().get(key);
    if (value != null) {
      if (!(value instanceof String)) {
        if (!((value instanceof Boolean) || (value instanceof Float) || (value instanceof Integer) || (value instanceof Long))) {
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
    // apply() updates the in-memory preferences at once and writes to disk in the background, so
    // true is returned whether or not the write later succeeds.
    editor.apply();
    return true;
  }

  @Override
  public Single<Object> getValue(String key) {
    Intrinsics.checkParameterIsNotNull(key, "key");
    SingleSubject<Object> emitter = SingleSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(emitter, "SingleSubject.create<Any>()");
    Object value = getRaw(key);
    if (value == null) {
      // A missing key, an empty string and an unsupported type all fail here with
      // NotFoundException.
      emitter.onError(new NotFoundException("The input key was not found"));
      return emitter;
    }
    emitter.onSuccess(value);
    return emitter;
  }

  @Override
  public Single<Boolean> putValue(String key, Object value) {
    Intrinsics.checkParameterIsNotNull(key, "key");
    putRaw(key, value);
    Single<Boolean> r = Single.just(true);
    Intrinsics.checkExpressionValueIsNotNull(r, "Single.just(putImpl(key, value))");
    return r;
  }

  @Override
  public Single<Boolean> putString(String key, String value) {
    Intrinsics.checkParameterIsNotNull(key, "key");
    return putValue(key, value);
  }

  @Override
  public Single<Map<String, String>> getMany(List<String> keys) {
    Intrinsics.checkParameterIsNotNull(keys, "keys");
    // Each key maps to its value only when that value is a non-empty String. Missing, empty and
    // non-String values, such as a stored Integer, map to null, but the key stays in the map; for
    // example, keys [a, b] with a="x" and b=true give {a=x, b=null}.
    Collection pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
    for (String key : keys) {
      Object raw = getRaw(key);
      if (!(raw instanceof String)) {
        raw = null;
      }
      String value = (String) raw;
      pairs.add(TuplesKt.to(key, value));
    }
    // Duplicate keys collapse into one entry, and an empty key list gives an empty map.
    Single<Map<String, String>> r = Single.just(MapsKt.toMap(pairs));
    Intrinsics.checkExpressionValueIsNotNull(r, "Single.just(\n           …      }.toMap()\n        )");
    return r;
  }

  @Override
  public Single<Boolean> contains(String key) {
    Intrinsics.checkParameterIsNotNull(key, "key");
    // Unlike getValue, this asks SharedPreferences directly, so a key holding "" or a string set
    // counts as present.
    Single<Boolean> r = Single.just(this.prefs.contains(key));
    Intrinsics.checkExpressionValueIsNotNull(r, "Single.just(defaultShare…references.contains(key))");
    return r;
  }

  @Override
  public Single<String> getNonEmptyString(String key) {
    Intrinsics.checkParameterIsNotNull(key, "key");
    Object raw = getRaw(key);
    if (!(raw instanceof String)) {
      raw = null;
    }
    String value = (String) raw;
    Single<String> r;
    // getRaw already maps "" to null, so both parts of this test lead to the same
    // NotFoundException. A stored non-String value such as a Boolean fails here too.
    if (value == null || ((CharSequence) value).length() == 0) {
      r = Single.error(new NotFoundException("Value not found or does not exist."));
      Intrinsics.checkExpressionValueIsNotNull(r, "Single.error(NotFoundExc…und or does not exist.\"))");
      return r;
    } else {
      r = Single.just(value);
      Intrinsics.checkExpressionValueIsNotNull(r, "Single.just(value)");
      return r;
    }
  }

  @Override
  public Single<String> getLoginUser() {
    // Reads from a separate file named stored_login_user with mode 0 (private) rather than from
    // prefs, and a missing entry yields "", never an error.
    Single<String> r = Single.just(this.context.getSharedPreferences("stored_login_user", 0).getString("stored_login_user", ""));
    Intrinsics.checkExpressionValueIsNotNull(r, "Single.just(\n           …ginUserKey, \"\")\n        )");
    return r;
  }

  @Override
  public Single<Boolean> remove(String key) {
    Intrinsics.checkParameterIsNotNull(key, "key");
    SharedPreferences.Editor editor = this.prefs.edit();
    editor.remove(key);
    editor.apply();
    Single<Boolean> r = Single.just(true);
    Intrinsics.checkExpressionValueIsNotNull(r, "Single.just(true)");
    return r;
  }

  @Override
  public Single<Boolean> removeAll(List<String> keys) {
    Intrinsics.checkParameterIsNotNull(keys, "keys");
    // All removals go into one editor and one apply(), so they take effect together; keys that are
    // not present are ignored.
    SharedPreferences.Editor editor = this.prefs.edit();
    for (String remove : keys) {
      editor.remove(remove);
    }
    editor.apply();
    Single<Boolean> r = Single.just(true);
    Intrinsics.checkExpressionValueIsNotNull(r, "Single.just(true)");
    return r;
  }

  @Override
  public Single<String> getStringOrNull(String key) {
    Intrinsics.checkParameterIsNotNull(key, "key");
    Object raw = getRaw(key);
    if (!(raw instanceof String)) {
      raw = null;
    }
    String value = (String) raw;
    if (value != null) {
      return Single.just(value);
    }
    return null;
  }
}
