// Stand-in for the QuickSDK, written from this project's calls; not the real SDK.
package com.quicksdk.apiadapter;

import android.content.Context;

public interface IAdapterFactory {

    IActivityAdapter adtActivity();

    interface IActivityAdapter {

        void onApplicationInit(Context context);
    }
}
