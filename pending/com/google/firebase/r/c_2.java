/*
 * Formats f_2 sets into one string: the injected set is formatted once in the constructor and
 * cached, while the provider's set is reformatted on every a() call and appended after a space.
 */
package com.google.firebase.r;

import com.google.firebase.components.q;

import java.util.Iterator;
import java.util.Set;

/** Joins the registered library names and versions into a single string. */
public class c_2 implements i_2 {

  private final String a;
  private final d_2 b;

  c_2(Set<f_2> set, d_2 infoProvider) {
    this.a = d(set);
    this.b = infoProvider;
  }

  /** Gets the component. */
  public static com.google.firebase.components.d_2<i_2> b() {
    com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.a(i_2.class);
    builder.b(q.k(f_2.class));
    builder.f(b_2.b());
    return builder.d();
  }

  /**
   * Writes each element as b(), '/', c(), with single spaces between, in the set's iteration
   * order: elements (p,1) and (q,2) give "p/1 q/2", and an empty set gives "".
   */
  private static String d(Set<f_2> set) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<f_2> iterator = set.iterator(); iterator.hasNext(); ) {
      f_2 version = iterator.next();
      builder.append(version.b()).append('/').append(version.c());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public String a() {
    if (b.b().isEmpty()) {
      return a;
    }

    return a + ' ' + d(b.b());
  }
}
