package com.velvitra.ellatia.model.bean.bingwatch;

/**
 * One tag of the chase list's tag strip (the older chase page only keeps a list of them).
 */
public class BingeWatchTagBean {
}
