/*
 * Adds a fixed bottom gap under every RecyclerView item except the last, so the list ends without
 * trailing space.
 */
package app.main.core.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A RecyclerView with no adapter throws here.
        Intrinsics.checkNotNull(adapter);
        // With 3 items and spacing 8, positions 0 and 1 get a bottom of 8 and position 2 gets 0. A
        // view with no adapter position (-1) gets the gap unless the item count is 0.
        if (childAdapterPosition != adapter.getItemCount() - 1) {
            rect.bottom = this.spacing;
        }
    }
}
