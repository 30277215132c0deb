/*
 * Reads and writes booleans and strings in the private preferences file quick_channel_sp. Each
 * instance holds only that handle, so separate instances see the same stored data.
 */
package com.lanritra.quickchannel;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存储，同意隐私协议和角色创建时间在重启后仍然保留
 */
public class SpUtil {

    private static final String SP_NAME = "quick_channel_sp";
    private final SharedPreferences mSp;

    private SpUtil(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call wraps the preferences of the given context, so a new Application never reads a
     * stale one.
     */
    public static SpUtil getInstance(Context context) {
        return new SpUtil(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void save(String key, boolean value) {
        // apply updates memory at once and disk in the background, so a read right after save sees
        // the new value, but a crash just after may lose it.
        mSp.edit().putBoolean(key, value).apply();
    }

    public void save(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }
}
