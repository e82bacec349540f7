/*
 * Holds payment option texts and type strings plus an androidChooseList of MoneyBean entries, all
 * as public mutable fields.
 */
package com.velvitra.ellatia.http.api;

import com.velvitra.ellatia.http.bean.MoneyBean;

import java.util.ArrayList;

public class PaymentNovelBean {
    public String id;
    public String title;
    public String tips;
    public String payType;
    public String payBtn;
    public String templateType;
    public String btn;
    public ArrayList<MoneyBean> androidChooseList;

}
