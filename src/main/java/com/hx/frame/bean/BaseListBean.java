/*
 * Wraps an unparsed Gson JsonArray so callers can convert its elements into typed items later.
 */
package com.hx.frame.bean;

import com.google.gson.JsonArray;

public class BaseListBean {
    private JsonArray list;

    public JsonArray getList() {
        return list;
    }

    public void setList(JsonArray list) {
        this.list = list;
    }
}
