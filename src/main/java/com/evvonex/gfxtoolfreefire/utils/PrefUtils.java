/*
 * Stores the app's settings and counters in one private SharedPreferences file through typed
 * getters and setters, one key per value. Each setter writes with apply(), which updates the
 * in-memory values at once and saves to disk in the background. Each getter returns a fixed
 * default when its key has never been written. with() hands out one shared instance, so every
 * caller reads and writes the same preferences object.
 */
package com.evvonex.gfxtoolfreefire.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {





    /**
     * Name of the single preferences file that holds every key below.
     */
    private static final String PREFS_NAME = "PREFS";
    private static final String CPU_TURBO_KEY = "CPU_TURBO_KEY";
    private static final String GPU_TURBO_KEY = "GPU_TURBO_KEY";
    /**
     * These strings are the stored key names: renaming one leaves the old value unreachable, so
     * its getter falls back to the default.
     */
    private static final String RAM_BOOST_KEY = "RAM_BOOST_KEY";
    private static final String CLEANING_SCHEDULE_KEY = "CLEANING_SCHEDULE_KEY";


    private static final String RESOLUTION_PROGRESS_KEY = "RESOLUTION_PROGRESS_KEY";
    private static final String VERSION_POS_KEY = "VERSION_POS_KEY";
    private static final String ULTRA_MODE_KEY = "ULTRA_MODE_KEY";
    private static final String BOOST_OPTION_POS_KEY = "BOOST_OPTION_POS_KEY";
    private static final String FPS_PROGRESS_KEY = "FPS_PROGRESS_KEY";
    private static final String RENDERING_QUALITY_PROGRESS_KEY = "RENDERING_QUALITY_PROGRESS_KEY";

    private static final String SPEED_UP_INTERNET_CONNECTION_KEY = "SPEED_UP_INTERNET_CONNECTION_KEY";
    /**
     * Despite the PREFS suffix, these three are keys in the same file, not separate preference
     * files.
     */
    private static final String USAGE_TIME_PREFS = "USAGE_TIME_PREFS";
    private static final String NUMBER_OF_USAGE_PREFS = "NUMBER_OF_USAGE_PREFS";
    private static final String PING_CACHE_PREFS = "PING_CACHE_PREFS";

    private final SharedPreferences sharedPreferences;
    /**
     * Set on the first with() call and never reset, so the context passed on later calls is
     * ignored.
     */
    private static PrefUtils instance;

    /**
     * The application context is used so the held preferences do not keep an Activity alive.
     */
    public PrefUtils(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PrefUtils with(Context context) {
        if (instance == null) {
            instance = new PrefUtils(context);
        }
        return instance;
    }

    /**
     * Removes every key at once, after which each getter returns its default again, including true
     * for RAM boost.
     */
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }

    public void setCpuTurbo(boolean isEnabled) {
        sharedPreferences.edit().putBoolean(CPU_TURBO_KEY, isEnabled).apply();
    }

    public boolean getCpuTurbo() {
        return sharedPreferences.getBoolean(CPU_TURBO_KEY, false);
    }

    public void setGpuTurbo(boolean isEnabled) {
        sharedPreferences.edit().putBoolean(GPU_TURBO_KEY, isEnabled).apply();
    }

    public boolean getGpuTurbo() {
        return sharedPreferences.getBoolean( GPU_TURBO_KEY, false);
    }

    public void setRamBoost(boolean isEnabled) {
        sharedPreferences.edit().putBoolean(RAM_BOOST_KEY, isEnabled).apply();
    }

    public boolean getRamBoost() {
        // The only boolean here whose default is true, so RAM boost counts as on until the user
        // turns it off.
        return sharedPreferences.getBoolean(RAM_BOOST_KEY, true);
    }

    public void setCleaningSchedule(boolean isEnabled) {
        sharedPreferences.edit().putBoolean(CLEANING_SCHEDULE_KEY, isEnabled).apply();
    }

    public boolean getCleaningSchedule() {
        return sharedPreferences.getBoolean(CLEANING_SCHEDULE_KEY, false);
    }




    /**
     * Progress and position values are stored as given, with no range check; one that was never
     * written reads as 0.
     */
    public int getResolutionProgress() {
        return sharedPreferences.getInt(RESOLUTION_PROGRESS_KEY, 0);
    }

    public void setResolutionProgress(int value) {
        sharedPreferences.edit().putInt(RESOLUTION_PROGRESS_KEY, value).apply();
    }

    public int getVersionPos() {
        return sharedPreferences.getInt(VERSION_POS_KEY, 0);
    }

    public void setVersionPos(int value) {
        sharedPreferences.edit().putInt(VERSION_POS_KEY, value).apply();
    }

    public int getBoostOptionPos() {
        return sharedPreferences.getInt(BOOST_OPTION_POS_KEY, 0);
    }

    public void setBoostOptionPos(int value) {
        sharedPreferences.edit().putInt(BOOST_OPTION_POS_KEY, value).apply();
    }

    public int getFPSProgress() {
        return sharedPreferences.getInt(FPS_PROGRESS_KEY, 0);
    }

    public void setFPSProgress(int value) {
        sharedPreferences.edit().putInt(FPS_PROGRESS_KEY, value).apply();
    }

    public int getRenderingQualityProgress() {
        return sharedPreferences.getInt(RENDERING_QUALITY_PROGRESS_KEY, 0);
    }

    public void setRenderingQualityProgress(int value) {
        sharedPreferences.edit().putInt(RENDERING_QUALITY_PROGRESS_KEY, value).apply();
    }

    public void setSpeedUpInternetConnection(boolean isEnabled) {
        sharedPreferences.edit().putBoolean(SPEED_UP_INTERNET_CONNECTION_KEY, isEnabled).apply();
    }

    public boolean getSpeedUpInternetConnection() {
        return sharedPreferences.getBoolean(SPEED_UP_INTERNET_CONNECTION_KEY, false);
    }

    /**
     * Usage time and usage count are plain ints kept as whatever the caller last set; nothing here
     * increments them.
     */
    public int getUsageTime() {
        return sharedPreferences.getInt(USAGE_TIME_PREFS, 0);
    }

    public void setUsageTime(int value) {
        sharedPreferences.edit().putInt(USAGE_TIME_PREFS, value).apply();
    }

    public int getNumberOfUsage() {
        return sharedPreferences.getInt(NUMBER_OF_USAGE_PREFS, 0);
    }

    public void setNumberOfUsage(int value) {
        sharedPreferences.edit().putInt(NUMBER_OF_USAGE_PREFS, value).apply();
    }

    /**
     * A ping cache that was never set reads as the empty string.
     */
    public String getPingCache() {
        return sharedPreferences.getString(PING_CACHE_PREFS, "");
    }

    public void setPingCache(String pingCache) {
        sharedPreferences.edit().putString(PING_CACHE_PREFS, pingCache).apply();
    }


    public boolean getUltraMode() {
        return sharedPreferences.getBoolean( ULTRA_MODE_KEY, false);
    }

    public void setUltraMode(boolean isUltraMode) {
        sharedPreferences.edit().putBoolean(ULTRA_MODE_KEY, isUltraMode).apply();
    }
}
