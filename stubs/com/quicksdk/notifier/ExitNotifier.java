// Stand-in for the QuickSDK, written from this project's calls; not the real SDK.
package com.quicksdk.notifier;

public interface ExitNotifier {

    void onSuccess();

    void onFailed(String msg, String trace);
}
