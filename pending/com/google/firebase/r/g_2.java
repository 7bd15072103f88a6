/*
 * Factory built by h_2.b: a() fetches the Context from the container, passes it to the stored
 * extractor, and pairs the resulting version with the stored name through f_2.a.
 */
package com.google.firebase.r;

import android.content.Context;

final class g_2 implements com.google.firebase.components.h_2 {

  private final String a;
  private final h_2.a_2 b;

  private g_2(String name, h_2.a_2 extractor) {
    this.a = name;
    this.b = extractor;
  }

  public static com.google.firebase.components.h_2 b(String name, h_2.a_2 extractor) {
    return new g_2(name, extractor);
  }

  @Override
  public Object a(com.google.firebase.components.e_2 container) {
    String version = b.a(container.a(Context.class));
    return f_2.a(a, version);
  }
}
