/*
 * Pairs a task outcome and a detail outcome as public, mutable booleans set by the constructor.
 */
package com.velvitra.ellatia.http.bean;

public class MergePlayFirstResultBean {

    public boolean taskResult;
    public  boolean detailResult;

    public MergePlayFirstResultBean(boolean taskResult, boolean detailResult) {
        this.taskResult = taskResult;
        this.detailResult = detailResult;
    }
}
