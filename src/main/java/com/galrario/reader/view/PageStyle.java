/*
 * Four page backgrounds, each holding a colour resource id rather than a resolved colour;
 * getBgColor returns the id for the caller to resolve.
 */
package com.galrario.reader.view;

import com.velvitra.ellatia.R;

/**
 * The reader's page backgrounds, as colour resources.
 */
public enum PageStyle {
    BG_1(R.color.novel_page_bg_1),
    BG_2(R.color.novel_page_bg_2),
    BG_3(R.color.novel_page_bg_3),
    BG_4(R.color.novel_page_bg_4);

    private final int bgColor;

    PageStyle(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}
