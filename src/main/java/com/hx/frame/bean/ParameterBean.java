/*
 * Serializable public-field parameters with an id, key, name and address, is_collect false, type
 * defaulting to 3, and two double coordinates defaulting to 0.
 */
package com.hx.frame.bean;

import java.io.Serializable;

public class ParameterBean implements Serializable {
    public String id;
    public String app_key;
    public boolean is_collect = false;
    public int type = 3;
    public String name;

    public String address;
    public double slat;
    public double slng;
}
