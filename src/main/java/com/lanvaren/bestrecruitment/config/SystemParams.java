/*
 * Keeps each setting as a string under its own key in one private preferences file, reached
 * through a singleton. init must run once before getInstance, which returns null until then. Every
 * getter returns null for a key that was never set.
 */
package com.lanvaren.bestrecruitment.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的参数（定位城市、经纬度、登录信息），存在 SharedPreferences 中，未设置时为 null
 */
public class SystemParams {
    /**
     * Set only by init; calling init again replaces the wrapper, but it still reads the same file.
     */
    private static SystemParams instance;
    private final SharedPreferences sp;

    private SystemParams(Context context) {
        sp = context.getSharedPreferences("SystemParams", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is kept, so the singleton does not hold on to the activity or
        // service that called init.
        instance = new SystemParams(context.getApplicationContext());
    }

    public static SystemParams getInstance() {
        return instance;
    }

    private String get(String key) {
        return sp.getString(key, null);
    }

    private void set(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after a setter already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public String getCity() {
        return get("city");
    }

    public void setCity(String city) {
        set("city", city);
    }

    public String getLat() {
        return get("lat");
    }

    public void setLat(String lat) {
        set("lat", lat);
    }

    public String getLon() {
        return get("lon");
    }

    public void setLon(String lon) {
        set("lon", lon);
    }

    public String getCityThree() {
        return get("cityThree");
    }

    public void setCityThree(String cityThree) {
        set("cityThree", cityThree);
    }

    public String getArea() {
        return get("area");
    }

    public void setArea(String area) {
        set("area", area);
    }

    public String getLatThree() {
        return get("latThree");
    }

    public void setLatThree(String latThree) {
        set("latThree", latThree);
    }

    public String getLonThree() {
        return get("lonThree");
    }

    public void setLonThree(String lonThree) {
        set("lonThree", lonThree);
    }

    public void setToken(String token) {
        set("token", token);
    }

    public void setMobile(String mobile) {
        set("mobile", mobile);
    }

    public void setPassword(String password) {
        set("password", password);
    }
}
