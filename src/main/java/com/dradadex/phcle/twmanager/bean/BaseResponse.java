/*
 * Wraps each reply; any code but 200 fails, including a missing one.
 */
package com.dradadex.phcle.twmanager.bean;

public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 200;
    }
}
