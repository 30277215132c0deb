// Stand-in for the QuickSDK, written from this project's calls; not the real SDK.
package com.quicksdk.ex;

import android.content.Context;
import android.util.Log;

/** Collects uncaught exceptions. */
public class ExCollector {

    public static void a(Context context) {
        Log.d("QuickSDK", "ExCollector " + context);
    }
}
