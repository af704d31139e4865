package lg;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * Encapsulates functionality and implementation that is common to all families
 * of one-dimensional barcodes.
 *
 */
public abstract class OneDimensionalWriter implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  /**
   * Null hints are allowed and mean the default margin is used.
   */
  @Override
  public BitMatrix encode(String contents,
                               BarcodeFormat format,
                               int width,
                               int height,
                               Map<EncodeHintType, ?> hints) {

    // Empty contents are rejected before any subclass encoding runs.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    // Zero is allowed; the output is then sized to the code itself.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Negative size is not allowed. Input: "
          + width + 'x' + height);
    }

    int sidesMargin = defaultMargin();
    if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
      // The hint value goes through toString, so a non-numeric value throws NumberFormatException.
      sidesMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
    }

    boolean[] code = encodeContents(contents);
    // The code is scaled by a whole number of output columns per bit and centred. For example,
    // code 64, margin 10 and width 200 give multiple 2 and leftPadding (200 - 128) / 2 = 36.
    int outputWidth = Math.max(width, code.length + sidesMargin);
    int outputHeight = Math.max(1, height);
    int multiple = outputWidth / (code.length + sidesMargin);
    int leftPadding = (outputWidth - (code.length * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);
    // Each input bit occupies multiple output columns, starting at leftPadding.
    for (int inputX = 0, outputX = leftPadding; inputX < code.length; inputX++, outputX += multiple) {
      if (code[inputX]) {
        output.setRegion(outputX, 0, multiple, outputHeight);
      }
    }
    return output;
  }

  /**
   * Encode the contents to the canonical barcode bit list.
   *
   * @param contents
   *          to encode
   * @return a {@code boolean[]} of horizontal pixels (false = white, true =
   *         black)
   */
  public abstract boolean[] encodeContents(String contents);

  /**
   *
   * @return the margin used when no margin hint is given
   */
  public int defaultMargin() {
    return 10;
  }


  /**
   * Append {@code pattern} to {@code target}, using {@code startColor} for the
   * first run and alternating afterwards.
   *
   * @param target encode black/white pattern into this array
   * @param pos position to start encoding at in {@code target}
   * @param pattern lengths of black/white runs to encode
   * @param startColor starting color - false for white, true for black
   * @return the number of elements added to target.
   */
  public static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
    // Runs alternate in colour, so {2,1} starting black writes true, true, false and returns 3.
    boolean color = startColor;
    int numAdded = 0;
    for (int len : pattern) {
      for (int j = 0; j < len; j++) {
        target[pos++] = color;
      }
      numAdded += len;
      color = !color; // flip color after each segment
    }
    return numAdded;
  }

}
