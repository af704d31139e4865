/*
 * Final holder for two byte arrays, stored by reference without copying.
 */
package app.grid;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
