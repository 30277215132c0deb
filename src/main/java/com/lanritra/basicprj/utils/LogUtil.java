/*
 * Logs info messages under the tag "csdk"; String.valueOf turns a null message into "null".
 */
package com.lanritra.basicprj.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    private static final String TAG = "csdk";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
