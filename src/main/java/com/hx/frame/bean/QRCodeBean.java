/*
 * Serializable public fields: id, app_key, and type defaulting to 3.
 */
package com.hx.frame.bean;

import java.io.Serializable;

public class QRCodeBean implements Serializable {
    public String id;
    public String app_key;
    public int type = 3;
}
