package com.velvitra.ellatia.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{

    public int spanCount;//列数
    public int spacing;//列之间的间隔
    public int rowSpacing;
    public GridSpacingItemDecoration(int spanCount, int spacing, int rowSpacing){
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.rowSpacing = rowSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);// item position
        // Every column gets an equal share of the inner spacing and outer edges none, so neighbouring columns sit
        // spacing apart. With spacing 20, column 0 gets right 10 and column 1 gets left 10.
        int column = position % spanCount;// item column

        int row = position / spanCount;// item row
        int totalRow = (int) Math.ceil((double) state.getItemCount() / spanCount);

        //列间隔
        if (column == 0) {   //最左边一列
            outRect.left = 0;
            outRect.right = spacing - spacing / spanCount;
        } else if (column == spanCount -1) {   //最右边一列
            outRect.left = column * spacing / spanCount;
            outRect.right = 0;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }

        //行间隔
        if (row == 0) {
            outRect.top = 0;
        } else  {
            outRect.top = rowSpacing;
        }

        if (row == totalRow - 1) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = 0;
        }
    }
}
