/*
 * Declares, as method signatures only, what a line layout needs from its host: direction and item
 * count, children as View objects, measuring a child against used width and height, size, gap and
 * padding queries, and adding or updating LayoutLine records and attaching views.
 */
package app.linelayout;

import android.view.View;

import java.util.List;

public interface LayoutContainer {
    int getDirection();
    boolean isHorizontal();
    int getChildIndex(View child);
    int getItemCount();

    List<LayoutLine> getLines();
    int getSize();
    int getLineSpacing();
    int getAlignItems();

    int measureChild(View child, int widthUsed, int heightUsed);
    int measureSize(int alignItems, int mode, int size);
    int getMeasuredSpan(int mode, int size, int targetSpan);

    void addLine(LayoutLine line);
    int getWidthLimit();
    int getMainSize();

    int getCrossSize();
    int getAlignLines();
    int getGap();

    int getPaddingStart();
    int getPaddingEnd();

    void attachView(int decorPos, View view);
    void updateLine(View view, int decorPos, int i, LayoutLine lineInfo);
    View getItemView(int index);
}
