/*
 * Holds one shared string constant, TAG, that other classes can reference.
 */
package com.velvitra.ellatia.advertisement.utils;

public class Const {

    public static final String TAG = "穿山甲"; //日志前缀

}
