/*
 * Encodes text as a Code 93 barcode. encode checks the format and hands off to the parent writer,
 * which calls encodeContents for the module array and scales it into a BitMatrix. encodeContents
 * looks up each character's nine-bit pattern by its index in a fixed alphabet and wraps the data
 * in start and stop patterns. Between the data and the stop it adds two check characters from
 * checksum, and it closes with one termination bar.
 */
package lg;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * This object renders a CODE93 code as a {@link BitMatrix}.
 *
 */
public class Code93Writer extends OneDimensionalWriter {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
    // Any other format is rejected before the parent's empty-contents and size checks run.
    if (format != BarcodeFormat.CODE_93) {
      throw new IllegalArgumentException("Can only encode CODE_93, but got " + format);
    }
    return super.encode(contents, format, width, height, hints);
  }

  @Override
  public boolean[] encodeContents(String contents) {
    int length = contents.length();
    // Exactly 80 characters is still accepted.
    if (length > 80) {
      throw new IllegalArgumentException(
          "Requested contents should be less than 80 digits long, but got " + length);
    }

    int[] widths = new int[9];
    // start, contents, two check characters, stop, termination bar
    int codeWidth = (length + 2 + 2) * 9 + 1;

    // Index 47 is the position of '*' in the alphabet string; it is used for both the start and
    // stop patterns.
    fillPattern(Code93Patterns.CHARACTER_ENCODINGS[47], widths);

    boolean[] result = new boolean[codeWidth];
    appendBits(result, 0, widths);
    int pos = 9;

    for (int i = 0; i < length; i++) {
      // A character outside the alphabet gives -1, and the array lookup then throws.
      int indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(contents.charAt(i));
      fillPattern(Code93Patterns.CHARACTER_ENCODINGS[indexInString], widths);
      appendBits(result, pos, widths);
      pos += 9;
    }

    // Compute checksums
    int check1 = checksum(contents, 20);
    fillPattern(Code93Patterns.CHARACTER_ENCODINGS[check1], widths);
    appendBits(result, pos, widths);
    pos += 9;

    // The second check covers the contents plus the first check character. For example, "AB" gives
    // check1 = (11*1+10*2)%47 = 31, which is 'V', and check2 = (31*1+11*2+10*3)%47 = 36.
    int check2 = checksum(contents + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".charAt(check1), 15);
    fillPattern(Code93Patterns.CHARACTER_ENCODINGS[check2], widths);
    appendBits(result, pos, widths);
    pos += 9;

    fillPattern(Code93Patterns.CHARACTER_ENCODINGS[47], widths);
    appendBits(result, pos, widths);
    pos += 9;

    // After the start, contents, two checks and stop, pos equals codeWidth-1, the last slot.
    result[pos] = true;

    return result;
  }

  public static void fillPattern(int widthForEachBit, int[] pattern) {
    for (int k = 0; k < 9; k++) {
      // Reads the low nine bits from the most significant bit down, so 0x140 gives
      // 1,0,1,0,0,0,0,0,0, with one module per bit.
      pattern[k] = (0x100 >> k & widthForEachBit) == 0 ? 0 : 1;
    }
  }

  public static int appendBits(boolean[] result, int pos, int[] pattern) {
    for (int pattern1 : pattern) {
      result[pos++] = pattern1 != 0;
    }
    // Always reports 9, which encodeContents ignores because it advances pos itself.
    return 9;
  }

  public static int checksum(String contents, int maxWeight) {
    int weight = 1;
    int total = 0;
    // Weights run 1, 2, 3 and so on from the rightmost character and wrap back to 1 after
    // maxWeight.
    for (int i = contents.length() - 1; i >= 0; i--) {
      int indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(contents.charAt(i));
      total += weight * indexInString;
      if (++weight > maxWeight) {
        weight = 1;
      }
    }
    return total % 47;
  }

}
