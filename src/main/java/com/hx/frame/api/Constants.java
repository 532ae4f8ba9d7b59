package com.hx.frame.api;

import android.os.Environment;

import java.io.File;

public class Constants {
    /** 服务器地址：系统属性 wljy.server 或环境变量 WLJY_SERVER，缺省为本机 */
    public static final String BASE_URL = server();
    /** 拍照保存路径 */
    public static String picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wljy_pic.jpg";
    /** 录像保存路径 */
    public static String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wljy_video.mp4";
    /** 正在选封面图的页面 */
    public static int FRONT_COVER;

    /**
     * A wljy.server system property wins over the WLJY_SERVER environment variable; with neither
     * set, the local default is used. This runs once, during class initialization.
     */
    private static String server() {
        String url = System.getProperty("wljy.server", System.getenv("WLJY_SERVER"));
        return url == null ? "http://127.0.0.1:8088/" : url;
    }
}
