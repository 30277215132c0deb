// Stand-in for the QuickSDK, written from this project's calls; not the real SDK.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Extra functions: 103 shows the float view, 104 hides it, 105 opens the page it is given. */
public class Extend {

    /**
     * Unlike the real SDK, which hands these calls to the channel, this stub's callFunction only
     * records the float-view flag and returns support as "true" or "false".
     */
    public static final int SHOW_FLOAT_VIEW = 103;
    public static final int HIDE_FLOAT_VIEW = 104;
    public static final int OPEN_URL = 105;
    private static final Extend INSTANCE = new Extend();
    private boolean floatViewShown;

    public static Extend getInstance() { return INSTANCE; }

    public boolean isFunctionSupported(int funcType) { return funcType == SHOW_FLOAT_VIEW || funcType == HIDE_FLOAT_VIEW || funcType == OPEN_URL; }

    public String callFunction(Activity activity, int funcType) {
        if (funcType == SHOW_FLOAT_VIEW || funcType == HIDE_FLOAT_VIEW) {
            floatViewShown = funcType == SHOW_FLOAT_VIEW;
        }
        return String.valueOf(isFunctionSupported(funcType));
    }

    public void callFunctionWithParams(Activity activity, int funcType, Object... params) {
        if (funcType == OPEN_URL && params.length > 0) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(params[0]))));
        }
    }

    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... params) {
        if (isFunctionSupported(funcType)) {
            callBack.onSuccess(params);
        } else {
            callBack.onFailed(params);
        }
    }

    public boolean isFloatViewShown() { return floatViewShown; }
}
