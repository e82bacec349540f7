package pushdata;

/**
 * Where a push message's "type" opens. The first commit names no numbers for these, so the codes
 * follow the order in which NotifyOperateManager.buildIntent lists the targets; any other number
 * is UNKNOWN, which opens the app at its launcher.
 */
public enum PushType {
    UNKNOWN(0),
    HOME_RECOMMEND(1),
    HOME_CHASE_DRAMA(2),
    THEATER_PAGE(3),
    WELFARE_CENTER(4),
    MY_PAGE(5),
    CASHIER(6),
    MY_CHASE_DRAMA(7),
    ONLINE_SERVICE(8),
    COMPLAINT_FEEDBACK(9),
    ABOUT_US(10),
    LOGIN_PAGE(11),
    ORDER_RECHARGE_RECORD(12),
    SHARE_AWARD_RECORD(13),
    CONSUMPTION_RECORD(14),
    VIEWING_HISTORY(15),
    TEENAGER_MODE(16),
    ACTOR_PAGE(17),
    SHORT_DRAMA(18),
    ACTIVITY_PAGE(19),
    H5_EXTERNAL_LINK(20),
    H5_INTERNAL_LINK(21),
    ACTIVITY_CENTER(22);

    public final int code;

    PushType(int code) {
        this.code = code;
    }

    public static PushType fromType(int type) {
        for (PushType t : values()) {
            if (t.code == type) return t;
        }
        return UNKNOWN;
    }
}
