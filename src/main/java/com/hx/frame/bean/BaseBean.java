package com.hx.frame.bean;

/**
 * 服务器返回的统一格式：code（1 成功）、msg、data
 */
public class BaseBean<T> {
    /**
     * No setters; the fields are set only by reflection. data takes each endpoint's type, for
     * example List<String> for uploaded file addresses.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
