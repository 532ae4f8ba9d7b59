/*
 * Mutable location with public fields: zero coordinates, a fixed default province string, and
 * isLocation false.
 */
package com.hx.frame.bean;

public class LocationBean {
    public double longitude = 0;
    public double latitude = 0;
    public String province = "重庆市";
    public boolean isLocation = false;
}
