// Stand-in for the QuickSDK, written from this project's calls; not the real SDK.
package com.quicksdk;

public interface BaseCallBack {

    void onSuccess(Object... args);

    void onFailed(Object... args);
}
