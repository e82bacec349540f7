/*
 * Holds the integer ids that data binding uses for each bindable variable and property name;
 * setVariable implementations and property change notifications pass these ids instead of strings.
 */
package com.velvitra.ellatia;

public class BR {
  /**
   * Id 0 is the catch-all: a change notified with it marks every property as changed.
   */
  public static final int _all = 0;

  public static final int balance = 1;

  public static final int bean = 2;

  public static final int bg = 3;

  public static final int btnBG = 4;

  public static final int btnText = 5;

  public static final int btnTextColor = 6;

  public static final int currentIndex = 7;

  public static final int index = 8;

  public static final int isCanSendCode = 9;

  public static final int isCodeLoginView = 10;

  public static final int isFree = 11;

  public static final int isLastItem = 12;

  public static final int isLogin = 13;

  public static final int isShowGoldIc = 14;

  public static final int isShowSignText = 15;

  public static final int isSign = 16;

  public static final int isToday = 17;

  public static final int isVip = 18;

  public static final int item = 19;

  public static final int keepSignCount = 20;

  public static final int lineBg = 21;

  public static final int location = 22;

  public static final int noFreeIndex = 23;

  public static final int num = 24;

  public static final int recyclerDrawable = 25;

  public static final int rewards = 26;

  public static final int selectID = 27;

  public static final int selectType = 28;

  public static final int signTitle = 29;

  public static final int url = 30;

  /**
   * viewModel and viewmodel, at 31 and 33, are separate ids, so a layout variable declared under
   * one is not set through the other.
   */
  public static final int viewModel = 31;

  public static final int viewType = 32;

  public static final int viewmodel = 33;

  public static final int background = 34;

  public static final int cashConfig = 35;
}
