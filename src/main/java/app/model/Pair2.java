package app.model;

public class Pair2 {
    public final int first;
    public final int second;

    public Pair2(int i, int i2, int i3) {
        this.first = i;
        // The second constructor argument is ignored; only the first and third are stored.
        this.second = i3;
    }

    public int getFirst() {
        return this.first;
    }

    public int getSecond() {
        return this.second;
    }
}
