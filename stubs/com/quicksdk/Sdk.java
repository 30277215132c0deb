// Stand-in for the QuickSDK, written from this project's calls; not the real SDK.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

/** Init, privacy consent, exit and lifecycle; lifecycle calls are only logged under "QuickSDK". */
public class Sdk {

    private static final String TAG = "QuickSDK";
    private static final Sdk INSTANCE = new Sdk();
    private boolean initialized;

    public static Sdk getInstance() { return INSTANCE; }

    boolean isInitialized() { return initialized; }

    /** Succeeds when the product code and key are both set. */
    public void init(Activity activity, String productCode, String productKey) {
        // Success here rests only on both strings being non-empty, with no channel set up, unlike
        // the real SDK's init.
        initialized = !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey);
        if (initialized) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        } else {
            QuickSDK.getInstance().getInitNotifier().onFailed("init failed", "product code or key is empty");
        }
    }

    /** Agree calls onSuccess, disagree onFailed. */
    public void showPrivace(Activity activity, final BaseCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策")
                .setMessage("请阅读并同意隐私政策后进入游戏")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> callBack.onSuccess())
                .setNegativeButton("不同意", (dialog, which) -> callBack.onFailed())
                .show();
    }

    /** The exit notifier hears of it after this call returns. */
    public void exit(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> QuickSDK.getInstance().getExitNotifier().onSuccess());
    }

    /**
     * This stub only logs; no receiver is registered.
     */
    public void registerGlobalReceiver(Context context) { Log.d(TAG, "registerGlobalReceiver " + context); }

    public void onCreate(Activity activity) { Log.d(TAG, "onCreate " + activity); }

    public void onStart(Activity activity) { Log.d(TAG, "onStart " + activity); }

    public void onResume(Activity activity) { Log.d(TAG, "onResume " + activity); }

    public void onRestart(Activity activity) { Log.d(TAG, "onRestart " + activity); }

    public void onStop(Activity activity) { Log.d(TAG, "onStop " + activity); }

    public void onPause(Activity activity) { Log.d(TAG, "onPause " + activity); }

    public void onDestroy(Activity activity) { Log.d(TAG, "onDestroy " + activity); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }

    public void onNewIntent(Intent intent) { Log.d(TAG, "onNewIntent " + intent); }
}
