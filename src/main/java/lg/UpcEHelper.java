package lg;

/**
 * Expands UPC-E contents into the equivalent UPC-A digits.
 *
 */
public final class UpcEHelper extends UpcEanBase {

	// Parity patterns: two rows of ten, one entry per digit
	public static final int[][] PATTERNS = {
		{0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
		{0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
	};

  /**
   * Needs at least 7 characters, or getChars throws. The last of characters 1..6 picks the layout;
   * "0123453" expands to "01230000045". The result has 11 digits, or 12 when a check digit is
   * present.
   */
  public static String expandUpce(String upce) {
    char[] upceChars = new char[6];
    upce.getChars(1, 7, upceChars, 0);
    StringBuilder result = new StringBuilder(12);
    result.append(upce.charAt(0));
    char lastChar = upceChars[5];
    switch (lastChar) {
      case '0':
      case '1':
      case '2':
        result.append(upceChars, 0, 2);
        result.append(lastChar);
        result.append("0000");
        result.append(upceChars, 2, 3);
        break;
      case '3':
        result.append(upceChars, 0, 3);
        result.append("00000");
        result.append(upceChars, 3, 2);
        break;
      case '4':
        result.append(upceChars, 0, 4);
        result.append("00000");
        result.append(upceChars[4]);
        break;
      default:
        result.append(upceChars, 0, 5);
        result.append("0000");
        result.append(lastChar);
        break;
    }
    // Only append check digit in conversion if supplied
    if (upce.length() >= 8) {
        result.append(upce.charAt(7));
    }
    return result.toString();
  }
}
