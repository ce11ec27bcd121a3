package ctt.aVtcogoa5.Na2t25st.util;

/**
 * This class provides insurance checks against nulls
 */

public class Preconditions {
  public static void checkNotNull(Object object, String message) {
    if(object == null) {
      throw new IllegalArgumentException(message);
    }
  }
}
