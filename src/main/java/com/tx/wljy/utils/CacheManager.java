package com.tx.wljy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.hx.frame.base.BaseApplication;

public class CacheManager
{
    private static CacheManager mInstance;

    private Context mContext;

    public static CacheManager getInstance()
    {
        return getInstance(BaseApplication.getContext());
    }

    public static CacheManager getInstance(Context context)
    {
        if (mInstance == null)
        {
            synchronized (CacheManager.class)
            {
                if (mInstance == null)
                {
                    mInstance = new CacheManager(context);
                }
            }
        }
        return mInstance;
    }

    public CacheManager(Context context)
    {
        mContext = context;
    }

    private static final String SPName = "com_economic";

    private static final String SPName_Expired = "com_economic_expired";

    private static final String SPName_Not_Clear = "com_economic_not_clear";

    private static final String SPName_COIN = "com_economic_coin";

    public SharedPreferences getCacheSp(String name)
    {
        return mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }


    public SharedPreferences getPublicCacheSp()
    {
        return getCacheSp(SPName);
    }


    public SharedPreferences getExpiredCache()
    {
        return getCacheSp(SPName_Expired);
    }

    public SharedPreferences getNotClearSp()
    {
        return getCacheSp(SPName_Not_Clear);
    }

    public SharedPreferences getCoinSp()
    {
        return getCacheSp(SPName_COIN);
    }


    /**
     * 提供外部缓存的方法
     *
     * @param key
     * @param value
     */
    public void cacheString(String key, String value)
    {
        getPublicCacheSp().edit().putString(key, value).apply();
    }

    public String getString(String key)
    {
        return getPublicCacheSp().getString(key, "");
    }

    /**
     * 缓存long值
     *
     * @param key
     * @param value
     */
    public void cacheLong(String key, long value)
    {
        getPublicCacheSp().edit().putLong(key, value).apply();
    }

    public long getLong(String key)
    {
        return getPublicCacheSp().getLong(key, -1);
    }

    /**
     * 缓存int值
     *
     * @param key
     * @param value
     */
    public void cacheInt(String key, int value)
    {
        getPublicCacheSp().edit().putInt(key, value).apply();
    }

    public int getInt(String key)
    {
        return getPublicCacheSp().getInt(key, -1);
    }

    /**
     * 缓存boolean值
     *
     * @param key
     * @param value
     */
    public void cacheBoolean(String key, boolean value)
    {
        getPublicCacheSp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key)
    {
        return getPublicCacheSp().getBoolean(key, false);
    }


    /**
     * 缓存过期
     *
     * @param key
     * @param cutTime
     * @return
     */
    public boolean hasCachedExpired(String key, long cutTime)
    {
        long time = getExpiredCache().getLong(key + "_expired", 0);
        if (time < System.currentTimeMillis())
        {
            return true;
        }
        if (Math.abs(time - System.currentTimeMillis()) > cutTime)
        {
            return true;
        }
        return false;
    }

    /**
     * 过期缓存
     *
     * @param key
     * @param cutTime
     */
    public void storeCachedExpired(String key, long cutTime)
    {
        getExpiredCache().edit().putLong(key + "_expired", System.currentTimeMillis() + cutTime).apply();
    }

    /**
     * 缓存业主认证是否通过
     */
    public void ownerCertification(boolean certified)
    {
        cacheBoolean("OwnerCertification", certified);
    }

    /**
     * 业主认证是否通过
     */
    public boolean getOwnerCertification()
    {
        return getBoolean("OwnerCertification");
    }

    /**
     * 清除登录信息
     */
    public void clearLoginInfo()
    {
        getPublicCacheSp().edit().clear().apply();
    }

    /**
     * 缓存USERTOKEN
     *
     * @param token
     */
    public void cacheUserToken(String token)
    {
        cacheString("USER_TOKEN", token);
    }

    /**
     * 获取USER_TOKEN
     */
    public String getUserToken()
    {
        return getString("USER_TOKEN");
    }


    /**
     * 缓存User
     *
     * @param user
     */
    public void cacheUserInfo(String user)
    {
        cacheString("UserInfo", user);
    }

    /**
     * 获取User
     *
     * @return
     */
    public String getUserInfo()
    {
        return getString("UserInfo");
    }

    /**
     * 缓存手机的唯一id
     *
     * @param deviceId
     */
    public void cacheDeviceId(String deviceId)
    {
        getNotClearSp().edit().putString("deviceId", deviceId).apply();
    }

    /**
     * 获取存储手机的唯一id
     */
    public String getDeviceId()
    {
        return getNotClearSp().getString("deviceId", "");
    }


    /**
     * 缓存LoginData
     *
     * @param loginData
     */
    public void cacheLoginData(String loginData)
    {
        cacheString("LoginData", loginData);
    }

    /**
     * 获取LoginData
     *
     * @return
     */
    public String getLoginData()
    {
        return getString("LoginData");
    }

    /**
     * 缓存Head
     *
     * @param s
     */
    public void cacheHead(String s)
    {
        cacheString("Head", s);
    }

    /**
     * 获取Head
     *
     * @return
     */
    public String getHead()
    {
        return getString("Head");
    }

    /**
     * 缓存LoginAccount
     *
     * @param loginAccount
     */
    public void cacheLoginAccount(String loginAccount)
    {
        getNotClearSp().edit().putString("LoginAccount", loginAccount).apply();
    }

    /**
     * 获取LoginAccount
     *
     * @return
     */
    public String getLoginAccount()
    {
        return getNotClearSp().getString("LoginAccount", "");
    }

    /**
     * 缓存longitude
     */
    public void cacheLongitude(String longitude)
    {
        cacheString("longitude", longitude);
    }

    /**
     * 获取longitude
     */
    public String getLongitude()
    {
        return getString("longitude");
    }

    /**
     * 缓存latitude
     */
    public void cacheLatitude(String latitude)
    {
        cacheString("latitude", latitude);
    }

    /**
     * 获取latitude
     */
    public String getLatitude()
    {
        return getString("latitude");
    }


    /**
     * 缓存requestIP
     */
    public void cacheRequestIP(String requestIP)
    {
        getNotClearSp().edit().putString("RequestIP", requestIP).apply();
    }

    /**
     * 获取requestIP
     */
    public String getRequestIP()
    {
        return getNotClearSp().getString("RequestIP", "");
    }

    /**
     * 缓存apkPath
     */
    public void cacheApkPath(String apkPath)
    {
        cacheString("apkPath", apkPath);
    }

    /**
     * 获取apkPath
     */
    public String getApkPath()
    {
        return getString("apkPath");
    }


    /**
     * 缓存PhoneVerifyCodeTime
     */
    public void cachePhoneVerifyCodeTime(long phoneVerifyCodeTime)
    {
        cacheLong("PhoneVerifyCodeTime", phoneVerifyCodeTime);
    }

    /**
     * 获取PhoneVerifyCodeTime
     */
    public long getPhoneVerifyCodeTime()
    {
        return getLong("PhoneVerifyCodeTime");
    }



    /**
     * 缓存EmailVerifyCodeTime
     */
    public void cacheEmailVerifyCodeTime(long emailVerifyCodeTime)
    {
        cacheLong("EmailVerifyCodeTime", emailVerifyCodeTime);
    }

    /**
     * 获取EmailVerifyCodeTime
     */
    public long getEmailVerifyCodeTime()
    {
        return getLong("EmailVerifyCodeTime");
    }


    /**
     * 缓存VerifyInputPhone
     */
    public void cacheVerifyInputPhone(String verifyInputPhone)
    {
        getNotClearSp().edit().putString("VerifyInputPhone", verifyInputPhone).apply();
    }

    /**
     * 获取VerifyInputPhone
     */
    public String getVerifyInputPhone()
    {
        return getNotClearSp().getString("VerifyInputPhone", "");
    }


    /**
     * 缓存VerifyInputEmail
     */
    public void cacheVerifyInputEmail(String verifyInputEmail)
    {
        getNotClearSp().edit().putString("VerifyInputEmail", verifyInputEmail).apply();
    }

    /**
     * 获取VerifyInputEmail
     */
    public String getVerifyInputEmail()
    {
        return getNotClearSp().getString("VerifyInputEmail", "");
    }


    /**
     * 缓存IsOpenPush
     */
    public void cacheIsOpenPush(boolean isOpenPush)
    {
        getNotClearSp().edit().putBoolean("IsOpenPush", isOpenPush).apply();
    }

    /**
     * 获取IsOpenPush
     */
    public boolean getIsOpenPush()
    {
        return getNotClearSp().getBoolean("IsOpenPush", true);
    }

    /**
     * 缓存IsNightMode
     */
    public void cacheIsNightMode(boolean isNightMode)
    {
        getNotClearSp().edit().putBoolean("IsNightMode", isNightMode).apply();
    }

    /**
     * 获取IsNightMode
     */
    public boolean getIsNightMode()
    {
        return getNotClearSp().getBoolean("IsNightMode", true);
    }

    /**
     * 缓存CoinData
     */
    public void cacheCoinData(String coinData) {
        getCoinSp().edit().putString("CoinData", coinData).apply();
    }

    /**
     * 获取CoinData
     */
    public String getCoinData()
    {
        return getCoinSp().getString("CoinData", "");
    }

    /**
     * 缓存SelfSelectionCoinData
     */
    public void cacheSelfSelectionCoinData(String selfSelectionCoinData) {
        getCoinSp().edit().putString("SelfSelectionCoinData", selfSelectionCoinData).apply();
    }

    /**
     * 获取SelfSelectionCoinData
     */
    public String getSelfSelectionCoinData()
    {
        return getCoinSp().getString("SelfSelectionCoinData", "");
    }

    /**
     * 缓存RiseFallColorTypePosition
     */
    public void cacheRiseFallColorTypePosition(int riseFallColorTypePosition) {
        getNotClearSp().edit().putInt("RiseFallColorTypePosition", riseFallColorTypePosition).apply();
    }

    /**
     * 获取RiseFallColorTypePosition
     */
    public int getRiseFallColorTypePosition()
    {
        return getNotClearSp().getInt("RiseFallColorTypePosition", 0);
    }

    /**
     * 缓存LanguageTypePosition
     */
    public void cacheLanguageTypePosition(int languageTypePosition) {
        getNotClearSp().edit().putInt("LanguageTypePosition", languageTypePosition).apply();
    }

    /**
     * 获取LanguageTypePosition
     */
    public int getLanguageTypePosition()
    {
        return getNotClearSp().getInt("LanguageTypePosition", -1);
    }

    /**
     * 缓存ValuationMethodTypePosition
     */
    public void cacheValuationMethodTypePosition(int valuationMethodTypePosition) {
        getNotClearSp().edit().putInt("ValuationMethodTypePosition", valuationMethodTypePosition).apply();
    }

    /**
     * 获取ValuationMethodTypePosition
     */
    public int getValuationMethodTypePosition()
    {
        return getNotClearSp().getInt("ValuationMethodTypePosition", 0);
    }

    public static int inputType_hide_pass = 0x81;
    public static int inputType_show_pass = 0x91;


    /**
     * 缓存LoginPassInputType
     */
    public void cacheLoginPassInputType() {
        getNotClearSp().edit().putInt("LoginPassInputType", getLoginPassInputType() == inputType_hide_pass ? inputType_show_pass : inputType_hide_pass).apply();
    }

    /**
     * 获取LoginPassInputType
     */
    public int getLoginPassInputType()
    {
        return getNotClearSp().getInt("LoginPassInputType", inputType_hide_pass);
    }

    /**
     * 缓存IsHideMyAssets
     */
    public void cacheIsHideMyAssets() {
        getNotClearSp().edit().putBoolean("IsHideMyAssets", !getIsHideMyAssets()).apply();
    }

    /**
     * 获取IsHideMyAssets
     */
    public boolean getIsHideMyAssets()
    {
        return getNotClearSp().getBoolean("IsHideMyAssets", false);
    }

    /**
     * 缓存IsHide0
     */
    public void cacheIsHide0() {
        getNotClearSp().edit().putBoolean("IsHide0", !getIsHide0()).apply();
    }

    /**
     * 获取IsHide0
     */
    public boolean getIsHide0()
    {
        return getNotClearSp().getBoolean("IsHide0", true);
    }

}
