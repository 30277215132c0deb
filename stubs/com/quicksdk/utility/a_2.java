// Stand-in for the QuickSDK, written from this project's calls; not the real SDK.
package com.quicksdk.utility;

import android.util.Log;

import com.quicksdk.apiadapter.IAdapterFactory;

/** Gives the channel's adapter factory. */
public class a_2 {

    public static IAdapterFactory a() {
        return () -> context -> Log.d("QuickSDK", "onApplicationInit " + context);
    }
}
