package lg;

import java.util.Map;

/**
 * This object renders a UPC-A code as a {@link hg.b}.
 *
 */
public final class UpcAWriter implements eg.g_2 {

  /**
   * Prefixing '0' turns the UPC-A contents into the EAN-13 contents written by this field.
   */
  public final j_2 ean13Writer = new j_2();


  @Override
  public hg.b a(String contents,
                               eg.a format,
                               int width,
                               int height,
                               Map<eg.c_2, ?> hints) {

    // Only UPC_A is accepted; the request is passed on as EAN_13.
    if (format != eg.a.UPC_A) {
      throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }

    // Transform a UPC-A code into the equivalent EAN-13 code and write it
    // that way
    return ean13Writer.a('0' + contents, eg.a.EAN_13, width, height, hints);
  }

}
