package com.velvitra.ellatia.ui.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向RecyclerView的间距
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int firstItemOffset;
    public int lastItemOffset;

    /**
     * 设置内部间距
     */
    public HorizontalSpacingItemDecoration(int spacing){
        this.spacing = spacing;
    }

    /**
     * 设置内部间距和外间距
     */
    public HorizontalSpacingItemDecoration(int spacing,int firstItemOffset,int lastItemOffset){
        this.spacing = spacing;
        this.firstItemOffset = firstItemOffset;
        this.lastItemOffset = lastItemOffset;
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        // The adapter position, not the child index, decides the first item, so this holds after
        // scrolling.
        if(parent.getChildAdapterPosition(view) == 0){
            if (firstItemOffset !=0){
                outRect.left = firstItemOffset;
            }else {
                outRect.left = 0;
            }
        }
        // A single-item list matches both checks and gets both outer offsets.
        if(parent.getChildAdapterPosition(view) == state.getItemCount() - 1){
            if (lastItemOffset != 0){
                outRect.right = lastItemOffset;
            }else {
                outRect.right = 0;
            }
        }

    }
}
