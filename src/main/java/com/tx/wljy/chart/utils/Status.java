package com.tx.wljy.chart.utils;

/**
 * SUCCESS:请求成功并处理成功，ERROR：请求错误或处理数据错误，LOADING：请求中
 * Status of a resource that is provided to the UI.
 */
public enum Status {
    /**
     * SUCCESS means both the request and the handling of its data succeeded.
     */
    SUCCESS,
    ERROR,
    LOADING
}
