/*
 * Static helpers that fold small hashing, list, string-building and callback steps into single
 * calls, and none of them keeps state. The class also acts as a Firebase deferred handler whose
 * handle does nothing with the provider.
 */
package app.compose;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BuilderHelpers implements Deferred.DeferredHandler {
  public static int combineIntHash(int firstValue, int secondValue, int constant) {
    // Integer.hashCode returns the int itself, so (3, 5, 31) gives (5 + 3) * 31 = 248, and
    // overflow wraps silently.
    return (secondValue + Integer.hashCode(firstValue)) * constant;
  }

  public static Object getFromEnd(List<?> collection, int offset) {
    // An offset of 1 yields the last element, while 0 or an offset larger than the size throws
    // IndexOutOfBoundsException.
    return collection.get(collection.size() - offset);
  }

  public static StringBuilder newStringBuilder(String existingValue) {
    return new StringBuilder().append(existingValue);
  }

  public static void invokeSum(int first, int second, Function1 callback) {
    callback.invoke(first + second);
  }

  public static void appendFour(
      StringBuilder builder,
      String separator1,
      String separator2,
      String existingValue,
      String separator3) {
    builder.append(separator1);
    builder.append(separator2);
    builder.append(existingValue);
    builder.append(separator3);
  }

  public static void appendBooleans(
      StringBuilder builder,
      boolean existingValue,
      String separator1,
      boolean separator2,
      String separator3) {
    builder.append(existingValue);
    builder.append(separator1);
    builder.append(separator2);
    builder.append(separator3);
  }

  @Override
  public void handle(Provider provider) {}
}
