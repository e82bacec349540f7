/*
 * The declared order gives Loading, Success and Failure the ordinals 0, 1 and 2.
 */
package com.velvitra.ellatia.http.bean;

/**
 * 网络请求状态
 */
public enum NetDataStatus {

    Loading,

    Success,

    Failure;
}
