/*
 * Maps each obtainType code to a string resource and a months count, with static lookups that scan
 * values() in declaration order.
 */
package com.velvitra.ellatia.http.bean;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;

public enum DayTypeBean {

    /**
     * Arguments are obtainType, string resource, months; TWO_MONTTH is declared after ONE_YEAR, so
     * values() order does not follow months.
     */
    ONE_WEEK(1, R.string.O0,0),
    ONE_MONTH(2, R.string.N0,1),
    THREE_MONTHS(3, R.string.R0 ,3),
    ONE_YEAR(4, R.string.P0,12),
    TWO_MONTTH(5,R.string.S0,2),
    SIX_MONTHS(6, R.string.Q0,6);

    public int obtainType;
    public int stringRes;
    public int months;

    DayTypeBean(int obtainType, int stringRes,int months) {
        this.obtainType = obtainType;
        this.stringRes = stringRes;
        this.months = months;
    }

    /**
     * Returns months of the first matching code, else 0; for example 3 gives 3, while 1 (ONE_WEEK)
     * and an unknown 9 both give 0, so 0 alone cannot tell them apart.
     */
    public static int getMonthsByObtainType(int obtainType) {
        for (DayTypeBean type : DayTypeBean.values()) {
            if (type.obtainType == obtainType) {
                return type.months;
            }
        }
        return 0;
    }

    /**
     * Resolves the label through the application instance's getString; an unmatched code returns
     * an empty string instead of throwing.
     */
    public static String getValueByObtainType(int obtainType) {
        for (DayTypeBean type : DayTypeBean.values()) {
            if (type.obtainType == obtainType) {
                return MyApplication.getInstance().getString(type.stringRes);
            }
        }
        return "";
    }
}
