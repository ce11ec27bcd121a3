/*
 * Immutable pair of two ints; the constructor's middle argument i2 is not stored.
 */
package app.model;

public class Pair2 {
    public final int first;
    public final int second;

    public Pair2(int first, int i2, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return this.first;
    }

    public int getSecond() {
        return this.second;
    }
}
