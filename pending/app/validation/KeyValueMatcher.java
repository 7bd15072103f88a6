package app.validation;

import d.a.o;

public interface KeyValueMatcher {

  /**
   * Checks whether value matches what is held for key.
   */
  o<Boolean> matches(String key, String value);
}
