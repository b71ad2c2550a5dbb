/*
 * Static string-assembly helpers that append values to a StringBuilder in a fixed order, plus a
 * Compose color hash combiner and one logging shortcut on a measurement object. The append methods
 * change the caller's builder, so repeated calls on one builder accumulate text. The ones
 * returning String give the builder's full contents, including anything appended before the call.
 */
package app.compose;

import androidx.compose.ui.graphics.Color;

import com.google.android.gms.measurement.internal.zzfr;

import java.util.List;

/** Helpers for StringBuilder and String methods. */
public final class StringHelpers {
  /**
   * Same multiply-after-add fold as an int hash combine, but the packed color long first goes
   * through Color's static hash. The result may overflow and wrap.
   */
  public static int combineColorHash(long colorLong, int baseHash, int multiplier) {
    return (baseHash + Color.hashCode_impl(colorLong)) * multiplier;
  }

  public static String appendFloat(String prefix, float value) {
    return new StringBuilder(prefix).append(value).toString();
  }

  public static String trimSubstring(String text, int trailing, int startIndex) {
    // Cuts characters from both ends: for "abcdef", 2 trailing and start 1 give substring(1, 4) =
    // "bcd". If startIndex exceeds the length minus trailing, substring throws.
    return text.substring(startIndex, text.length() - trailing);
  }

  public static String appendMixed(
      StringBuilder builder, int i, String betweenIAndJ, String betweenJAndK, String betweenKAndL) {
    builder.append(i);
    builder.append(betweenIAndJ);
    builder.append(betweenJAndK);
    builder.append(betweenKAndL);
    return builder.toString();
  }

  public static String appendStrings(
      StringBuilder builder,
      String betweenIAndJ,
      String betweenJAndK,
      String betweenKAndL) {
    builder.append(betweenIAndJ);
    builder.append(betweenJAndK);
    builder.append(betweenKAndL);
    return builder.toString();
  }

  public static String appendList(StringBuilder builder, List<?> kslList, String betweenKAndL) {
    builder.append(kslList);
    builder.append(betweenKAndL);
    return builder.toString();
  }

  public static StringBuilder newBuilderWithParts(
      String prefix, int index, String betweenIndexAndType) {
    return new StringBuilder(prefix).append(index).append(betweenIndexAndType);
  }

  public static void logError(zzfr instance, String message) {
    instance.zzay().zzj().zza(message);
  }

  public static void appendIntParts(
      StringBuilder builder,
      int templateType,
      String betweenTypeAndIdentifier,
      int transactionId,
      String betweenTransactionAndData) {
    builder.append(templateType);
    builder.append(betweenTypeAndIdentifier);
    builder.append(transactionId);
    builder.append(betweenTransactionAndData);
  }

  public static void appendErrorParts(
      StringBuilder builder,
      List<?> lineStrings,
      String suffix,
      com.garlato.navitia.sdk.data.expert.Error error,
      String prefix) {
    builder.append(lineStrings);
    builder.append(suffix);
    builder.append(error);
    builder.append(prefix);
  }
}
