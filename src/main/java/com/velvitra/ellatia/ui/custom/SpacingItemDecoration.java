/*
 * Adds a fixed gap of spacing pixels below every item, including the last; no other side gets an
 * offset here.
 */
package com.velvitra.ellatia.ui.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * Applied directly as pixels to outRect.bottom, so callers must convert dp first.
     */
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);  // item position
        int itemCount = state.getItemCount(); // item count

        outRect.bottom = spacing; // item bottom spacing

    }
}
