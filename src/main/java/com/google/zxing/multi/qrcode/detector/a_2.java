package com.google.zxing.multi.qrcode.detector;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Finder that keeps every plausible group of three finder patterns, so several QR codes in one
 * image can each be decoded.
 */
final class a_2 extends FinderPatternFinder {

  /**
   * Shared empty result, returned instead of allocating a new zero-length array on each call.
   */
  private static final FinderPatternInfo[] f = new FinderPatternInfo[0];

  /**
   * Builds candidate triples from the centres found so far. Throws NotFoundException when fewer
   * than three centres exist or no triple passes the geometry checks.
   */
  private FinderPattern[][] e() throws NotFoundException {
    final List<FinderPattern> possibleCenters = getPossibleCenters();
    final int size = possibleCenters.size();

    if (size < 3) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Exactly three centres are returned as the only triple, without the size and shape checks
    // below.
    if (size == 3) {
      return new FinderPattern[][] {
        { possibleCenters.get(0), possibleCenters.get(1), possibleCenters.get(2) }
      };
    }

    // Sorting by module size, largest first, lets the inner loops break once sizes diverge,
    // because later entries only differ more.
    Collections.sort(possibleCenters, new a_3());

    final List<FinderPattern[]> results = new ArrayList<FinderPattern[]>();
    // Keep every triple of similar module size that forms a plausible square
    for (int i = 0; i < size - 2; i++) {
      final FinderPattern a = possibleCenters.get(i);
      if (a == null) {
        continue;
      }
      for (int j = i + 1; j < size - 1; j++) {
        final FinderPattern b = possibleCenters.get(j);
        if (b == null) {
          continue;
        }
        // Sizes count as different only when they differ by at least 5% and by more than half a
        // pixel. For example, 10 against 9.4 differs by 0.6, about 6.4%, so the loop stops.
        if ((a.getEstimatedModuleSize() - b.getEstimatedModuleSize()) / Math.min(a.getEstimatedModuleSize(), b.getEstimatedModuleSize()) >= 0.05f && Math.abs(a.getEstimatedModuleSize() - b.getEstimatedModuleSize()) > 0.5f) {
          break;
        }
        for (int k = j + 1; k < size; k++) {
          final FinderPattern c = possibleCenters.get(k);
          if (c == null) {
            continue;
          }
          if ((b.getEstimatedModuleSize() - c.getEstimatedModuleSize()) / Math.min(b.getEstimatedModuleSize(), c.getEstimatedModuleSize()) >= 0.05f && Math.abs(b.getEstimatedModuleSize() - c.getEstimatedModuleSize()) > 0.5f) {
            break;
          }
          final FinderPattern[] array = { a, b, c };
          // Reorders the array in place into the order the FinderPatternInfo constructor expects.
          // a, b and c keep their own references.
          ResultPoint.orderBestPatterns(array);

          // dA: top left to bottom left, dC: top right to bottom left, dB: top left to top right
          final FinderPatternInfo info = new FinderPatternInfo(array);

          float dA = ResultPoint.distance(info.getTopLeft(), info.getBottomLeft());
          final float dC = ResultPoint.distance(info.getTopRight(), info.getBottomLeft());
          final float dB = ResultPoint.distance(info.getTopLeft(), info.getTopRight());

          // Check the sizes
          final float estimatedModuleCount = (dA + dB) / (a.getEstimatedModuleSize() * 2.0f);
          if (estimatedModuleCount > 180.0f || estimatedModuleCount < 9.0f) {
            continue;
          }

          // Calculate the relative difference of the edge lengths
          final float differenceSideLength =
                  Math.abs((dA - dB) / Math.min(dA, dB));
          // Both edges from the top-left corner must agree within 10% of the shorter one.
          if (differenceSideLength >= 0.1f) {
            continue;
          }

          // Calculate the diagonal length by assuming a 90° angle at top left
          final float dA2 = (float) Math.sqrt(dB * dB + dA * dA);
          // Compare to the measured diagonal
          final float differenceDiagonal = Math.abs((dC - dA2) / Math.min(dC, dA2));
          if (differenceDiagonal >= 0.1f) {
            continue;
          }

          // Save the results
          results.add(array);
        }
      }
    }

    if (results.isEmpty()) {
      throw NotFoundException.getNotFoundInstance();
    } else {
      return results.toArray(new FinderPattern[results.size()][]);
    }
  }

  /**
   * @param image image to search
   */
  public a_2(BitMatrix image, ResultPointCallback resultPointCallback) {
    super(image, resultPointCallback);
  }

  /**
   * Scans the image for finder patterns and returns every plausible group of three.
   *
   * @throws NotFoundException if no such group of finder patterns exists
   */
  public final FinderPatternInfo[] d(Map<DecodeHintType,?> hints) throws NotFoundException {

    final boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
    final BitMatrix image = getImage();
    final int maxI = image.getHeight();
    final int maxJ = image.getWidth();
    // Row step grows with the image height, but is at least 3 (and always 3 when trying harder)
    int iSkip = maxI * 3 / 388;
    if (iSkip < 3 || tryHarder) {
      iSkip = 3;
    }

    int[] stateCount = new int[5];
    // Scanning starts at row iSkip - 1, so the first row scanned is also iSkip rows down.
    for (int i = iSkip - 1; i < maxI; i += iSkip) {
      // Get a row of black/white values
      clearCounts(stateCount);
      int currentState = 0;
      for (int j = 0; j < maxJ; j++) {
        if (image.get(j, i)) {
          // Black pixel
          if ((currentState & 1) == 1) { // Counting white pixels
            currentState++;
          }
          stateCount[currentState]++;
        } else { // White pixel
          if ((currentState & 1) == 0) { // Counting black pixels
            // Five runs in the black-white-black-white-black ratio may be a finder pattern.
            if (currentState == 4) { // A winner?
              if (foundPatternCross(stateCount)) { // Yes
                if (handlePossibleCenter(stateCount, i, j)) {
                  clearCounts(stateCount);
                  currentState = 0;
                } else {
                  // Keeps the last three runs, so an overlapping pattern can still be found
                  // further along the row.
                  shiftCounts2(stateCount);
                  currentState = 3;
                }
              } else { // No, shift counts back by two
                shiftCounts2(stateCount);
                currentState = 3;
              }
            } else {
              stateCount[++currentState]++;
            }
          } else { // Counting white pixels
            stateCount[currentState]++;
          }
        }
      }
      // Catches a pattern whose last black run reaches the right edge of the image.
      if (foundPatternCross(stateCount)) {
        handlePossibleCenter(stateCount, i, maxJ);
      }
    }

    final FinderPattern[][] patternInfo = e();
    List<FinderPatternInfo> result = new ArrayList<FinderPatternInfo>();
    for (FinderPattern[] pattern : patternInfo) {
      // Orders each triple into the corner order FinderPatternInfo expects.
      ResultPoint.orderBestPatterns(pattern);
      result.add(new FinderPatternInfo(pattern));
    }

    if (result.isEmpty()) {
      return f;
    } else {
      return result.toArray(new FinderPatternInfo[result.size()]);
    }
  }

  /**
   * Sorts centres by estimated module size, largest first.
   */
  private static final class a_3
      implements Serializable, Comparator<FinderPattern> {
    @Override
    public int compare(FinderPattern center1, FinderPattern center2) {
      double value =
          center2.getEstimatedModuleSize() - center1.getEstimatedModuleSize();
      // The sign is taken explicitly rather than casting the difference, so fractional gaps such
      // as 0.3 are not truncated to 0.
      return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
    }
  }
}
