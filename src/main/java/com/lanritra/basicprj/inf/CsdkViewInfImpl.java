/*
 * Defines the calls a game makes into a channel SDK: application hooks, init, account, role,
 * payment, exit, float view, activity lifecycle forwarding and numbered extra functions. Only the
 * two application hooks have a body here, and it only logs; every other method must be supplied by
 * a concrete subclass. The game hands its CallBackAll over once, in csdkInit, while most later
 * actions take their own ActionCallBack.
 */
package com.lanritra.basicprj.inf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.RoleInfoBean;
import com.lanritra.basicprj.bean.response.DeepCreateResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.CallBackAll;
import com.lanritra.basicprj.utils.LogUtil;

/**
 * 渠道接口基类，游戏通过它调用各渠道的实现
 */
public abstract class CsdkViewInfImpl {

    /**
     * ExampleGame calls this before csdkAppOnCreate, matching Android's order of attachBaseContext
     * then onCreate.
     */
    public void csdkOnAppAttachBaseContext(Application application, Context base) {
        LogUtil.i("csdkOnAppAttachBaseContext");
    }

    public void csdkAppOnCreate(Application application) {
        LogUtil.i("csdkAppOnCreate");
    }

    public abstract void csdkInit(Activity activity, CallBackAll callBackAll);

    public abstract void csdkLogin(Activity activity, ActionCallBack actionCallBack);

    public abstract void csdkSwitchAccount(Activity activity, ActionCallBack actionCallBack);

    public abstract void csdkLogout(Activity activity, ActionCallBack actionCallBack);

    public abstract void csdkUpRoleMsg(Activity activity, RoleInfoBean bean, ActionCallBack callBack);

    /**
     * beanorder describes the goods and response carries the game server's order id; the game
     * prepares both before the channel payment starts.
     */
    public abstract void csdkPay(Activity activity, PayOrderInfoBean beanorder, DeepCreateResponse response, ActionCallBack actionCallBack);

    public abstract void csdkExit(Activity activity, ActionCallBack actionCallBack);

    public abstract void csdkShowFloatView(Activity activity);

    public abstract void csdkCloseFloatView(Activity activity);

    public abstract void csdkOnStart(Activity activity);

    public abstract void csdkOnResume(Activity activity);

    public abstract void csdkOnRestart(Activity activity);

    public abstract void csdkOnStop(Activity activity);

    public abstract void csdkOnPause(Activity activity);

    public abstract void csdkOnDestroy(Activity activity);

    public abstract void csdkOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void csdkOnRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public abstract void csdkOnNewIntent(Activity activity, Intent intent);

    public abstract boolean isFunctionSupported(int which);

    /**
     * Returns a String, so a yes or no outcome comes back as text; the Quick tests expect "true"
     * or "false".
     */
    public abstract String callFunction(Activity activity, int which);

    public abstract void callFunctionWithParams(Activity activity, int which, Object... args);

    public abstract void callFunctionWithParamsCallBack(Activity activity, int which, ActionCallBack actionCallBack, Object... args);
}
