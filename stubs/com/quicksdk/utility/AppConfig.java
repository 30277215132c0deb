// Stand-in for the QuickSDK, written from this project's calls; not the real SDK.
package com.quicksdk.utility;

import android.content.Context;
import android.util.Log;

public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() { return INSTANCE; }

    public void init(Context context) { Log.d("QuickSDK", "AppConfig.init " + context); }
}
