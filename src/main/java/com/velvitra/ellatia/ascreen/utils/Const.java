package com.velvitra.ellatia.ascreen.utils;

/**
 * 常量
 */
public class Const {
  
  //LOG标记
  public final static String TAG = "穿山甲";
  
}
