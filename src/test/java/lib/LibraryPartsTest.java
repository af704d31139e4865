/*
 * Plain JUnit checks that the lg barcode writers produce the same BitMatrix as ZXing's own writers
 * and throw on input they can't encode. Further checks cover ByteMatrix's text form and the
 * ReactiveUtils helpers. Each test prints its result first, then compares it with ZXing's output
 * or with fixed expected values.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.PointF;

import app.grid.ByteMatrix;
import app.reactive.ReactiveUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.UPCAWriter;

import java.util.Collections;

import lg.Code93Writer;
import lg.UpcAWriter;
import lg.UpcEHelper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;
import org.junit.Test;

/** The README's library examples (they print what the README shows) and the error paths they rest on. */
public class LibraryPartsTest {

    @Test
    public void lgWritesCode93AndUpcAAsZxingDoes() throws Exception {
        // Width 0 asks for the minimum, so the matrix is just the code plus its default margin.
        BitMatrix code93 = new Code93Writer().encode("TEST93", BarcodeFormat.CODE_93, 0, 1);
        BitMatrix upcA = new UpcAWriter().encode("01234567890", BarcodeFormat.UPC_A, 200, 1);
        System.out.print(code93.toString("#", "."));
        System.out.print(upcA.toString("#", "."));
        System.out.println(UpcEHelper.expandUpce("0123453"));
        assertEquals(new com.google.zxing.oned.Code93Writer().encode("TEST93", BarcodeFormat.CODE_93, 0, 1), code93);
        assertEquals(new UPCAWriter().encode("01234567890", BarcodeFormat.UPC_A, 200, 1), upcA);
        assertEquals("01230000045", UpcEHelper.expandUpce("0123453"));
        // the margin hint: (6 + 4) * 9 + 1 modules and margin 0 fill the width exactly
        assertEquals(91, new Code93Writer().encode("TEST93", BarcodeFormat.CODE_93, 0, 1,
                Collections.singletonMap(EncodeHintType.MARGIN, 0)).getWidth());
    }

    @Test
    public void lgRefusesWhatItCannotWrite() {
        Code93Writer writer = new Code93Writer();
        // 80 letters plus start, two check symbols and stop make 84 symbols of 9 modules, plus one
        // termination module and the default margin of 10: 756 + 1 + 10 = 767.
        assertEquals(84 * 9 + 1 + 10, writer.encode("A".repeat(80), BarcodeFormat.CODE_93, 0, 1).getWidth());
        // 81 letters is one more than the 80 that 333 shows the writer accepts.
        assertThrows(IllegalArgumentException.class, () -> writer.encode("A".repeat(81), BarcodeFormat.CODE_93, 0, 1));
        // A character Code 93 has no symbol for ('!') fails with ArrayIndexOutOfBoundsException,
        // not IllegalArgumentException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> writer.encode("TEST!", BarcodeFormat.CODE_93, 0, 1));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("TEST", BarcodeFormat.CODE_128, 0, 1));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("TEST", BarcodeFormat.CODE_93, -1, 1));
        assertThrows(IllegalArgumentException.class, () -> new UpcAWriter().encode("01234567890", BarcodeFormat.EAN_13, 0, 1));
        // Twelve digits whose last is not the check digit: for 01234567890 the check digit is 5
        // (odd positions 0+2+4+6+8+0 = 20, × 3 = 60, plus even positions 25 gives 85, and 5 more
        // reaches 90).
        assertThrows(IllegalArgumentException.class, () -> new UpcAWriter().encode("012345678901", BarcodeFormat.UPC_A, 0, 1));
    }

    @Test
    public void gridPrintsRowByRow() {
        // Width 3 and height 2, as the two printed rows of three cells show.
        ByteMatrix matrix = new ByteMatrix(3, 2);
        matrix.setBit(0, 0, true);
        matrix.set(2, 1, 7);
        System.out.print(matrix);
        // Each cell prints as two characters: " 1" for 1, " 0" for 0, and two spaces for any other
        // value, such as the 7 at (2, 1).
        assertEquals(" 1 0 0\n 0 0  \n", matrix.toString());
    }

    @Test
    public void reactiveUtilsHelpers() {
        StringBuilder walk = new StringBuilder();
        // head writes '<' and the node name on entering a node; tail writes '>' and the depth on
        // leaving it, so the string records both order and depth.
        ReactiveUtils.traverse(new NodeVisitor() {
            @Override public void head(Node node, int depth) { walk.append('<').append(node.nodeName()); }
            @Override public void tail(Node node, int depth) { walk.append('>').append(depth); }
        }, Jsoup.parse("<p>a<b>b</b></p><i></i>").body());
        System.out.println(ReactiveUtils.distance(new PointF(0, 0), new PointF(3, 4)) + " "
                + ReactiveUtils.floorMod(-7, 3) + " " + ReactiveUtils.stripDashes("--name") + " " + walk);
        assertEquals(5f, ReactiveUtils.distance(new PointF(0, 0), new PointF(3, 4)), 0f);
        // floorMod rounds toward minus infinity: -7 = 3 × (-3) + 2 gives 2, where -7 % 3 would
        // give -1.
        assertEquals(2, ReactiveUtils.floorMod(-7, 3));
        // Two leading dashes are removed, so the third dash of "---x" stays.
        assertEquals("-x", ReactiveUtils.stripDashes("---x"));
        // Text nodes sit one level below their element: "a" is at depth 2 under p, and "b" is at
        // depth 3 under b.
        assertEquals("<body<p<#text>2<b<#text>3>2>1<i>1>0", walk.toString());
        // Input that is not a URL throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ReactiveUtils.parseUrl("no url"));
    }
}
