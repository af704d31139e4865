/*
 * A fixed-size grid of byte cells, addressed as (x, y), with a text dump for inspection.
 */
package app.grid;

public final class ByteMatrix {
    public final byte[][] bits;
    public final int width;
    public final int height;

    /**
     * Storage is row-first, bits[y][x], so each inner array is one row of width cells.
     */
    public ByteMatrix(int width, int height) {
        this.bits = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        // x picks the column and y the row; either one out of range throws
        // ArrayIndexOutOfBoundsException.
        return this.bits[y][x];
    }

    public void set(int x, int y, int v) {
        // The int is narrowed to a byte, so only its low 8 bits are kept; for example, 257 is
        // stored as 1.
        this.bits[y][x] = (byte) v;
    }

    public void setBit(int x, int y, boolean v) {
        this.bits[y][x] = (byte) (v ? 1:0);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(this.width * 2 * this.height + 2);
        for (int y = 0; y < this.height; y++) {
            byte[] bitsY = this.bits[y];
            for (int x = 0; x < this.width; x++) {
                byte bit = bitsY[x];
                // 0 and 1 print as " 0" and " 1"; any other value prints as two spaces, keeping
                // every column two characters wide.
                result.append(bit==0?" 0":bit==1?" 1":"  ");
            }
            // Example: a 2 by 1 grid holding 0 then 1 prints " 0 1" followed by a newline, and a
            // cell set to 2 would print two spaces.
            result.append('\n');
        }
        return result.toString();
    }
}
