package com.velvitra.ellatia.utils;

import com.velvitra.ellatia.event.WelfaresTaskEvent;

import java.util.ArrayList;
import java.util.List;

import welfare.PendingTask;

/**
 * The welfare tasks' shared state while the app runs (the tasks waiting to be done on the theater
 * and player pages, the task in progress), and the storage keys and app id that the welfare, login
 * and share code share.
 */
public class WelfareConfig {

    /** CloudPrefs key that holds "isLogin" once the user has logged in. */
    public static final String loginKey = "isLogin";
    /** CloudPrefs key of the user id. */
    public static final String USER_ID_KEY = "userId";
    /** CloudPrefs key of the withdraw account id (both spellings name the same value). */
    public static final String withdrawAccountKey = "withdrawAccountId";
    public static final String WithdrawAccountKey = withdrawAccountKey;
    /** CloudPrefs key of the welfare page's sign-in data (JSON). */
    public static final String welfareSignKey = "welfareSign";
    /** MMKV key of the global config's switch that opens the app on the book city (second tab). */
    public static final String startBackToBookSwitchKey = "startBackToBookSwitch";
    /** The WeChat app id the share and pay code registers with. */
    public static final String appId = "YOUR_WECHAT_APP_ID";

    public static boolean welfareEnabled = false;
    public static List<PendingTask> taskList = new ArrayList<>();
    public static boolean taskInProgress = false;
    public static WelfaresTaskEvent currentTask;
    /** Milliseconds a pending welfare task's countdown runs. */
    public static long pendingTaskCount;
}
