package com.google.firebase.r;

/** Provides the Kotlin version on runtime. */
public final class e_2 {

  /** Returns the Kotlin version, or null if Kotlin is not available. */
  public static String a() {
    // Without the Kotlin runtime, this field access throws NoClassDefFoundError, which is turned
    // into a null result.
    try {
      kotlin.g_2 version = kotlin.g_2.g;
      return version.toString();
    } catch (NoClassDefFoundError e) {
      // Kotlin not found.
      return null;
    }
  }
}
