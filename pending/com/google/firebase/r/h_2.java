package com.google.firebase.r;

import android.content.Context;

import com.google.firebase.components.q;

/** Utilities to simplify adding the Firebase Android library versions. */
public class h_2 {

  /**
   * Creates a component for the purposes of library version registration.
   *
   * @param name name of the library
   * @param version version of the library in its descriptive string format
   */
  public static com.google.firebase.components.d_2<?> a(String name, String version) {
    // The version is known now, so the component wraps a ready f_2 value and needs no extractor.
    return com.google.firebase.components.d_2.g(f_2.a(name, version), f_2.class);
  }

  /**
   * Creates a component for the purposes of library version registration with an added dependency
   * of {@link Context}. It is possible to extract the version from the [Context].
   *
   * @param name name of the library
   * @param extractor extractor of the version.
   */
  public static com.google.firebase.components.d_2<?> b(
      String name, a_2<Context> extractor) {
    // Use this form when the version is only known from the Context at runtime.
    com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.h(f_2.class);
    // The Context dependency is declared so the container can hand it to g_2, which runs the
    // extractor when the component is created.
    builder.b(q.i(Context.class));
    builder.f(g_2.b(name, extractor));
    return builder.d();
  }

  /**
   * Extracts the version from anything.
   *
   * @param <T> something that will be used to retrieve the version.
   */
  public interface a_2<T> {
    /** Retrieves the version from something. */
    String a(T source);
  }
}
