package common.util;

import java.util.Locale;

/**
 * Static argument and null checks.
 */
public abstract class Checks {

  /**
   * Throws an {@link IllegalArgumentException} with the formatted message if the expression is false.
   */
  public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
    if (!expression) {
      throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
    }
  }

  /**
   * Throws a {@link NullPointerException} if the object is null, otherwise returns it.
   */
  public static Object requireObject(Object object) {
    object.getClass();
    return object;
  }

  /**
   * Throws a {@link NullPointerException} with the string form of the given message if the object is null.
   */
  public static Object requireNonNullWithMessage(Object object, Object errorMessage) {
    if (object == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return object;
  }

  /**
   * Throws a {@link NullPointerException} with the formatted message if the object is null.
   */
  public static Object requireNonNullFormatted(Object object, String errorMessageTemplate, Object... errorMessageArgs) {
    if (object == null) {
      throw new NullPointerException(String.format(Locale.US, errorMessageTemplate, errorMessageArgs));
    }
    return object;
  }

}
