/*
 * Plain mutable record for one layout line, with public fields any caller may set directly and a
 * list of the item indexes it holds.
 */
package app.linelayout;

import java.util.ArrayList;
import java.util.List;

public class LayoutLine {

    public int index;
    public int size;
    public int crossSize;
    public int itemCount;
    public boolean wrapped;
    public boolean visible;
    public int offset;
    public int gap;
    public float grow;
    public float shrink;
    public int position;
    public int end;
    public int start;

    public List<Integer> itemIndexes = new ArrayList<>();

    /**
     * Derived, not stored: start 4 and end 10 give 6.
     */
    public int getLength() {
        return end - start;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getEnd() {
        return end;
    }
}
