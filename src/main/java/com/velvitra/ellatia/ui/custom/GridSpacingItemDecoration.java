package com.velvitra.ellatia.ui.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces items in a grid by column position. With includeEdge, spanCount 3 and spacing 30, columns
 * get left/right 30/10, 20/20 and 10/30, so outer edges and inner gaps are all 30. Without it they
 * get 0/20, 10/10 and 20/0, so only inner gaps are 30. Integer division can shave a pixel: spacing
 * 10 gives 10/3, 7/6, 4/10.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public int topSpacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, int topSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        int totalCount = state.getItemCount();

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets a top gap here; topSpacing replaces spacing when it is
            // positive.
            if (position < spanCount) { // top edge
                outRect.top = topSpacing > 0 ? topSpacing : spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Every row after the first gets a top gap, which forms the space between rows.
            if (position >= spanCount) {
                outRect.top = topSpacing > 0 ? topSpacing : spacing; // item top
            }
            // Only the last item gets a bottom gap, equal to topSpacing, which is 0 with the
            // three-argument constructor.
            if (position == totalCount - 1){
                outRect.bottom = topSpacing; // item bottom
            }
        }
    }
}
