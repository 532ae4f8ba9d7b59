/*
 * Sets up app-wide services when the application starts and keeps the shared state they need: a
 * static self reference, a lazily built video cache proxy, and an AMap location client whose
 * listener writes each fix into one LocationBean. initAppModules runs the setup steps in sequence.
 * Callers later drive location through startLocation, stopLocation and destroyLocation, and read
 * the latest fix with getLocationBean. onLowMemory tears the location client down, and the next
 * startLocation rebuilds it while keeping the same LocationBean.
 */
package com.tx.wljy.app;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.hx.frame.base.BaseApplication;
import com.hx.frame.bean.LocationBean;
import com.previewlibrary.MyImagePreviewLoader;
import com.previewlibrary.ZoomMediaLoader;
import com.tx.wljy.utils.ProvinceUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.imkit.RongIM;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import skin.support.SkinCompatManager;
import skin.support.design.app.SkinMaterialViewInflater;

public class MyApplication extends BaseApplication {
    /**
     * Set in initAppModules, so getApplication returns null until that has run.
     */
    private static MyApplication myApplication;
    private HttpProxyCacheServer proxy;

    public static MyApplication getApplication() {
        return myApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex is installed at attach time, so classes outside the main dex can be loaded
        // later during startup.
        MultiDex.install(this);
    }

    @Override
    public void initAppModules() {
        myApplication = this;
        /**初始化okHttp**/
        initOKHttpFinal();
        /**初始化聊天**/
        initChart();
        /**初始化图片资源预览**/
        initImagePreView();
        /**初始化极光**/
        initJPush();
        /**初始化shareSDK**/
        initShareSDK();
        /**初始化省份**/
        initAreaJson();
        /**初始化地图定位**/
        initLocation();
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast assumes the application context is this class; any other Application type makes
        // it throw ClassCastException. One proxy is created on the first call and reused after
        // that.
        MyApplication app = (MyApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    private void initShareSDK() {

    }

    private void initOKHttpFinal() {
        // Both timeouts are 10000 ms, i.e. 10 s. This client is handed to OkHttpUtils, while
        // OkHttpFinal below is initialised from its own default configuration.
        OkHttpClient okhttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okhttpClient);

        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder();
        OkHttpFinal.getInstance().init(builder.build());
    }

    private void initJPush() {
    }

    /**
     * 初始化聊天
     ***/
    private void initChart() {
        RongIM.init(this, "YOUR_RONG_APP_KEY");
    }


    private void initAreaJson() {
        ProvinceUtils.getInstance(mContext).initJsonData();
    }


    /**
     * 图片预览图
     **/
    private void initImagePreView() {
        ZoomMediaLoader.getInstance().init(new MyImagePreviewLoader());
    }

    /**
     * 换肤功能
     **/
    private void initSkin() {
        SkinCompatManager.withoutActivity(this).
                addInflater(new SkinMaterialViewInflater()). // 基础控件换肤初始化
                setSkinWindowBackgroundEnable(false).// 关闭windowBackground换肤
                loadSkin();
    }

    /**初始化定位**/
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private LocationBean locationBean;
    /**
     * The LocationBean is created only once, so a rebuild after destroyLocation keeps the last
     * stored fix, while a new client is made on every call. The client is configured here but not
     * started.
     */
    private void initLocation(){
        if (locationBean == null) {
            locationBean=new LocationBean();
        }
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置不优先gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置持续定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // This is a static setter, so it sets the protocol for every option object, not just
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言为默认语言
        return mOption;
    }
    /**
     * 异步获取定位结果
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result or a non-zero error code only clears isLocation, and the previous
            // coordinates stay in the bean. On success, latitude, longitude and the city name are
            // copied in.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    locationBean.isLocation = true;
                    locationBean.latitude = aMapLocation.getLatitude();
                    locationBean.longitude = aMapLocation.getLongitude();
                    locationBean.province = aMapLocation.getCity();
                } else {
                    locationBean.isLocation = false;
                }
            } else {
                locationBean.isLocation = false;
            }

        }
    };
    /**
     * 开始定位
     */
    public void startLocation(){
        // Rebuilds the client and options if destroyLocation cleared them, for example after
        // onLowMemory.
        if (null == locationClient || null == locationOption){
            initLocation();
        }
        // Overrides some defaults before each start: GPS goes first and the network timeout drops
        // from 30000 ms to 3000 ms. The 2000 ms interval and continuous mode stay as they were.
        resetOption();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }
    private void resetOption() {
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(true);
        locationOption.setLocationCacheEnable(true);
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(false);
        locationOption.setSensorEnable(false);

        // Each setter is wrapped on its own, so a Throwable from one is printed and the other
        // settings still apply.
        try {
            locationOption.setInterval(2000L);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            locationOption.setHttpTimeOut(3000L);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * 停止定位
     */
    public void stopLocation(){
        // Does nothing when the client is null, as before initLocation or after destroyLocation.
        if (null != locationClient){
            locationClient.stopLocation();
        }
    }

    public LocationBean getLocationBean(){
        return locationBean;
    }
    /**
     * 销毁定位
     */
    public void destroyLocation(){
        // Nulling both fields makes the next startLocation rebuild them; the LocationBean is left
        // as it is.
        if (null != locationClient){
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Releases the location client when memory runs low, and location stays off until
        // startLocation is called again.
        destroyLocation();
    }
}
