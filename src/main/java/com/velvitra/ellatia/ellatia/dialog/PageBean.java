package com.velvitra.ellatia.ellatia.dialog;

/**
 * Page state SelectionWatchDialog keeps for its episode list. The dialog only creates it; the
 * pages themselves are NewPager ranges.
 */
public class PageBean {
}
