/*
 * Pairs a MergeDataBean with a MergeTaskAndUnlockBean; the constructor takes them in that order as
 * resultA and resultB.
 */
package com.velvitra.ellatia.http.bean;

public class FinalResultBean {
    public MergeDataBean mergeDataBean;
    public MergeTaskAndUnlockBean taskAndUnlockBean;

    public FinalResultBean(MergeDataBean resultA, MergeTaskAndUnlockBean resultB  ) {
        this.mergeDataBean = resultA;
        this.taskAndUnlockBean = resultB;
    }
}
