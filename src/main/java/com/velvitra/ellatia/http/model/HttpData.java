package com.velvitra.ellatia.http.model;

/**
 * 统一接口数据结构: the envelope of every reply, {"code": 200, "message": "...", "data": ...}.
 * Code 200 is a success; {@link RequestHandler} turns the token-expiry code into a TokenException.
 */
public class HttpData<T> {

    /** 返回码 */
    private int code;
    /** 提示语 */
    private String message;
    /** 数据 */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
