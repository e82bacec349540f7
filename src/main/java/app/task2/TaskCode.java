/*
 * Holds numbered task identifiers, grouped as newcomer and daily tasks. Unlike the page enums,
 * fromCode has no fallback constant and rejects numbers it does not know.
 */
package app.task2;

/**
 * 任务枚举类 描述 任务码
 */

public enum TaskCode {
    // 新人任务
    NEW_LOGIN("首次登录", 1),
    NEW_WATCH_VIDEO("浏览一部短剧", 3),
    NEW_COLLECT("收藏一部短剧", 6),
    NEW_SEARCH("搜索", 7),
    NEW_WATCH_THEATER("浏览剧场", 13),
    NEW_NOTICE("通知", 14),

    // 日常任务
    DAY_SHARE("分享", 4),
    DAY_WATCH_AD("观看广告", 8),
    DAY_WATCH_THEATER("浏览剧场", 12),
    DAY_GET_M("早中晚领M点", 15),
    DAY_WATCH_VIDEO("看短剧，集M点", 16);

    public final String description;
    public final int code;

    TaskCode(String description, int code) {
        this.description = description;
        this.code = code;
    }
    /**
     * Builds a fresh array on each call, in the same order as values(), so changing the returned
     * array does not affect later calls.
     */
    public static TaskCode[] all(){
        return new TaskCode[]{NEW_LOGIN, NEW_WATCH_VIDEO, NEW_COLLECT, NEW_SEARCH, NEW_WATCH_THEATER, NEW_NOTICE,
        DAY_SHARE, DAY_WATCH_AD, DAY_WATCH_THEATER, DAY_GET_M, DAY_WATCH_VIDEO};
    }
    /**
     * The numbers are not contiguous (2, 5 and 9 have no constant) and each appears only once, so
     * any match is unique. For example, fromCode(2) throws IllegalArgumentException.
     */
    public static TaskCode fromCode(int code) {
        for (TaskCode taskEnum : TaskCode.values()) {
            if (taskEnum.getCode() == code) {
                return taskEnum;
            }
        }
        throw new IllegalArgumentException("未找到匹配的用户角色代码: " + code);
    }


    public int getCode() {
        return code;
    }


    @Override
    public String toString() {
        return "TaskEnum{" +
                "description='" + description + '\'' +
                ", code=" + code +
                '}';
    }

}
