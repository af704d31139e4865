package lg;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * Renders an EAN-13 code: 12 digits (the check digit is added) or 13 digits (the check digit is
 * verified).
 */
public final class j_2 extends OneDimensionalWriter {

  // Bar/space widths of each digit in the left-hand odd parity set; the even set is the reverse.
  private static final int[][] DIGITS = {
      {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
      {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
  };
  // Parity of the six left-hand digits, set bits use the even set; picked by the first digit.
  private static final int[] FIRST_DIGIT = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};
  private static final int[] GUARD = {1, 1, 1};
  private static final int[] MIDDLE = {1, 1, 1, 1, 1};

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
    if (format != BarcodeFormat.EAN_13) {
      throw new IllegalArgumentException("Can only encode EAN_13, but got " + format);
    }
    return super.encode(contents, format, width, height, hints);
  }

  @Override
  public boolean[] encodeContents(String contents) {
    if (!contents.matches("[0-9]{12,13}")) {
      throw new IllegalArgumentException("Requested contents should be 12 or 13 digits long, but got " + contents);
    }
    int sum = 0;
    for (int i = 11; i >= 0; i--) {
      sum += (contents.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
    }
    char check = (char) ('0' + (10 - sum % 10) % 10);
    if (contents.length() == 12) {
      contents += check;
    } else if (contents.charAt(12) != check) {
      throw new IllegalArgumentException("Contents do not pass checksum");
    }

    int parities = FIRST_DIGIT[contents.charAt(0) - '0'];
    boolean[] result = new boolean[95];
    int pos = appendPattern(result, 0, GUARD, true);
    for (int i = 1; i <= 12; i++) {
      if (i == 7) {
        pos += appendPattern(result, pos, MIDDLE, false);
      }
      int[] widths = DIGITS[contents.charAt(i) - '0'];
      if (i <= 6 && ((parities >> (6 - i)) & 1) == 1) {
        widths = new int[] {widths[3], widths[2], widths[1], widths[0]};
      }
      // Left-hand digits start with a space, right-hand ones with a bar.
      pos += appendPattern(result, pos, widths, i > 6);
    }
    appendPattern(result, pos, GUARD, true);
    return result;
  }

  @Override
  public int defaultMargin() {
    return 9;
  }
}
