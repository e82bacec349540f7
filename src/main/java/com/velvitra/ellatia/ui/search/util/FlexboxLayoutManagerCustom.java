/*
 * Caps the number of flex rows a FlexboxLayoutManager keeps: whenever its internal line list is
 * read, rows beyond maxLines are cleared from that list in place.
 */
package com.velvitra.ellatia.ui.search.util;

import android.content.Context;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class FlexboxLayoutManagerCustom extends FlexboxLayoutManager {

    public int maxLines;

    public FlexboxLayoutManagerCustom(Context context, int maxLines) {
        super(context);
        this.maxLines = maxLines;
    }

    @Override
    public int getMaxLine() {
        return super.getMaxLine();
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> flexLines = super.getFlexLinesInternal();  // 获取内部维护的FlexLine集合
        int size = flexLines.size();
        int maxLines = this.maxLines;  // 最大行数，不大于0时不限制
        // Example: maxLines 2 with 5 lines clears indices 2 to 4, leaving 2 rows; a maxLines of 0
        // or less keeps every row.
        if (size > maxLines && maxLines > 0) {
            flexLines.subList(maxLines, size).clear();  // 移除超出部分的行
        }
        return flexLines;
    }

}
