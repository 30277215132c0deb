/*
 * Adapts the game's channel SDK interface to QuickSDK. csdkInit reads settings from an assets
 * config, registers notifiers that turn QuickSDK results into calls on the shared CallBackAll, and
 * then initialises the SDK. Before that it shows a privacy prompt if the user has not agreed yet
 * and the config asks for one. Login, logout, switch and payment results reach the game through
 * those notifiers rather than through the ActionCallBack argument. csdkUpRoleMsg stores the last
 * reported role, which csdkPay requires; each successful login clears it. The Application and
 * Activity lifecycle hooks are forwarded to ChannelApplication and Sdk.
 */
package com.lanritra.quickchannel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lanritra.basicprj.bean.CsdkLoginBean;
import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.RoleInfoBean;
import com.lanritra.basicprj.bean.response.DeepCreateResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.CallBackAll;
import com.lanritra.basicprj.inf.CsdkViewInfImpl;
import com.lanritra.basicprj.utils.FileUtil;
import com.lanritra.basicprj.utils.LogUtil;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * 快接入sdk
 */
public class QuickCsdkMain extends CsdkViewInfImpl {

    /**
     * Set by the two Application hooks below. csdkInit uses it only to call setPrivacyChecked, so
     * it stays null if those hooks were never routed to this object.
     */
    private Application       mApplication;
    private final String      TAG = "QuickCsdkMain";
    /**
     * Read from the config key "funcType". A value of 0 means not configured, and the Ex-interface
     * methods at the end then do nothing or report false / "false".
     */
    private        int        mFuncType;//功能
    private        String     mSchemeUrl;
    /**
     * Last role passed to csdkUpRoleMsg. It is cleared on every login success, so csdkPay refuses
     * to pay until a role is reported again for the new login.
     */
    private RoleInfoBean      mRoleInfoBean;
    private String            mBBsUrl;
    /**
     * Attached to the order only when it is non-empty; otherwise the order keeps whatever callback
     * QuickSDK uses by default.
     */
    private String            payCallbackUrl;
    /**
     * Static and shared by every notifier registered on the QuickSDK singleton. It is assigned at
     * the start of csdkInit, before the notifiers exist.
     */
    private static CallBackAll mCallBackAll;
    /**
     * SpUtil key that records acceptance of the privacy prompt. Once it is true, later launches go
     * straight to Sdk.init.
     */
    public final static String ARGEE_REGISTER_FLAG = "argee_register_flag";
    // 运营控制台的信息
    private static String productCode;
    /**
     * Both values are read in csdkInit and passed to Sdk.init, either directly or from the privacy
     * prompt's success callback.
     */
    private static String productKey;

    /**
     * Reads every config value first, then calls Sdk.onCreate and registers the notifiers, and
     * only then calls init. Any exception is printed and swallowed, so the game gets no authFail
     * for it.
     */
    @Override
    public void csdkInit(final Activity activity, CallBackAll callBackAll) {
        Log.d(TAG, "csdkInit");
        try {
            mCallBackAll = callBackAll;
            // A Screentype of 1 selects landscape; any other value passes false to setIsLandScape.
            int screenType = FileUtil.getIntConfigFassets(activity, "Screentype");// 获取横竖屏参数
            productCode = FileUtil.getStrConfigFassets(activity, "ProductCode");
            productKey = FileUtil.getStrConfigFassets(activity, "ProductKey");

            mFuncType = FileUtil.getIntConfigFassets(activity, "funcType");
            mSchemeUrl = FileUtil.getStrConfigFassets(activity, "schemeUrl");
            mBBsUrl = FileUtil.getStrConfigFassets(activity, "BBsUrl");
            // A value of 0 turns the privacy prompt off entirely, even on first launch.
            int showPrivace = FileUtil.getIntConfigFassets(activity, "showPrivace");
            payCallbackUrl = FileUtil.getStrConfigFassets(activity, "payCallbackUrl");

            LogUtil.i(productCode);
            LogUtil.i("payCallbackUrl=" + payCallbackUrl);
            QuickSDK.getInstance().setIsLandScape(screenType == 1);
            // Defaults to false, so a fresh install shows the prompt whenever showPrivace is
            // non-zero.
            boolean isAgree = SpUtil.getInstance(activity).getBoolean(ARGEE_REGISTER_FLAG, false);
            Sdk.getInstance().onCreate(activity);// 初始化回调
            // Registered before either init call below, so the InitNotifier is already in place
            // when init runs.
            initQkNotifiers(activity);
            if (mApplication != null) {
                Log.d(TAG, "mApplication is not null");
                setPrivacyChecked(mApplication);
            }
            // Example: on first launch with showPrivace=1, isAgree is false, so the prompt shows.
            // After the user accepts, the flag is true, and the next launch takes the else branch.
            if (!isAgree && showPrivace != 0) {
                Sdk.getInstance().showPrivace(activity, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object... args) {
                        // Init and the flag save are posted to the UI thread. The flag is written
                        // only on acceptance.
                        activity.runOnUiThread(() -> {
                            Sdk.getInstance().init(activity, productCode, productKey);
                            SpUtil.getInstance(activity).save(ARGEE_REGISTER_FLAG, true);
                        });
                    }

                    @Override
                    public void onFailed(Object... args) {
                        // Declining ends the process, so neither init nor the flag save happens
                        // and the prompt returns on the next launch.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                });
            } else {
                Sdk.getInstance().init(activity, productCode, productKey);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initQkNotifiers(final Activity activity) {
        // Each notifier maps one QuickSDK outcome onto CallBackAll. Failures always pass code 0
        // and join the two SDK strings with ';', so msg "a" and s1 "b" become "a;b".
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                mCallBackAll.authSuccess();
            }

            @Override
            public void onFailed(String msg, String s1) {
                mCallBackAll.authFail(0, msg + ";" + s1);
            }

        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo model) {
                CsdkLoginBean csdkLoginBean = new CsdkLoginBean();
                csdkLoginBean.setUserId(model.getUID());
                csdkLoginBean.setToken(model.getToken());
                // OpenId reuses the UID, because UserInfo is read here only for UID and token.
                csdkLoginBean.setOpenId(model.getUID());
                // Because the role is reset here, csdkPay answers "role data is null" until
                // csdkUpRoleMsg runs again after this login.
                QuickCsdkMain.this.mRoleInfoBean = null;
                mCallBackAll.loginSuccess(csdkLoginBean);
            }

            @Override
            public void onCancel() {
                //登录取消
                mCallBackAll.loginCancel();
            }

            //登录失败
            @Override
            public void onFailed(String msg, String s1) {
                mCallBackAll.loginFaild(0, msg + ";" + s1);
            }

        }).setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                //退出登录成功
                mCallBackAll.logoutSuccess();
            }

            @Override
            public void onFailed(String msg, String s1) {
                //退出登录失败
                mCallBackAll.logoutFaild(0, msg + ";" + s1);
            }

        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            // 切换账号成功后通知为登出成功
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The new UserInfo is not passed on; the game receives only logoutSuccess.
                if (mCallBackAll != null) {
                    mCallBackAll.logoutSuccess();
                }
            }

            @Override
            public void onCancel() {
                //切换账号取消
                mCallBackAll.logoutCancel();
            }

            @Override
            public void onFailed(String msg, String s1) {
                //切换账号失败
                mCallBackAll.logoutFaild(0, msg + ";" + s1);
            }

        }).setPayNotifier(new PayNotifier() {

            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                //支付成功  cpOrderID:订单号  sdkOrderID: sdk订单号
                mCallBackAll.paySuccess(sdkOrderID + ";" + cpOrderID + ";" + extrasParams);
            }

            @Override
            public void onCancel(String cpOrderID) {
                //支付取消
                mCallBackAll.payCancel();
            }

            @Override
            public void onFailed(String cpOrderID, String msg, String s1) {
                //支付失败
                mCallBackAll.payFail(0, cpOrderID + ";" + msg + ";" + s1);
            }

        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {// 退出成功，关闭游戏
                // The game's exit hook runs first, then the activity is finished and the process
                // is killed, so nothing scheduled after this runs.
                mCallBackAll.exit();
                activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onFailed(String msg, String s1) {
                //退出失败
                mCallBackAll.exitFail(0, msg + ";" + s1);
            }

        });

    }

    /**
     * actionCallBack is not used here; the result arrives through the LoginNotifier registered in
     * csdkInit.
     */
    @Override
    public void csdkLogin(Activity activity, ActionCallBack actionCallBack) {
        Log.d(TAG, "csdkLogin");

        User.getInstance().login(activity);// 登陆
    }

    /**
     * Makes the same logout call as csdkLogout, and actionCallBack is unused, so any outcome comes
     * only through the registered notifiers.
     */
    @Override
    public void csdkSwitchAccount(Activity activity, ActionCallBack actionCallBack) {
        Log.d(TAG, "csdkSwitchAccount");
        User.getInstance().logout(activity);// 切换帐号，先注销SDK登录
    }

    @Override
    public void csdkLogout(Activity activity, ActionCallBack actionCallBack) {
        Log.d(TAG, "csdkLogout");
        User.getInstance().logout(activity);// 注销SDK登录
    }

    /**
     * Builds a GameRoleInfo from the bean and submits it, filling each empty optional field with
     * "1" or "无". The bean is kept for csdkPay only when activity is non-null.
     */
    @Override
    public void csdkUpRoleMsg(Activity activity, RoleInfoBean bean, ActionCallBack callBack) {
        Log.d(TAG, "csdkUpRoleMsg,bean=" + bean.toString());
        if (activity == null) {
            Log.w("Quick角色采集", "Quick角色采集接口Context 不为Actiivty， 取消调用");
            return;
        }
        mRoleInfoBean = bean;


        // role_type 1 is sent to setGameRoleInfo as the newly-created-role flag; every other value
        // is sent as an update.
        boolean onCreate = bean.getRole_type() == 1;
        // 提交游戏角色的相关数据
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        String roleCreateTime = bean.getRoleCreateTime();
        // Keeps the first 10 characters, so a 13-digit millisecond string becomes its 10-digit
        // seconds part.
        if (!TextUtils.isEmpty(roleCreateTime) && roleCreateTime.length() > 10) {
            roleCreateTime = roleCreateTime.substring(0, 10);
        }
        // With no bean value, a time saved under "roleCreateTime" is reused.
        String savedCreateTime = SpUtil.getInstance(activity).getString("roleCreateTime", "");
        // The saved time is used only when the bean supplies none, and only this method writes it.
        if (TextUtils.isEmpty(roleCreateTime) && !TextUtils.isEmpty(savedCreateTime)) {
            roleCreateTime = savedCreateTime;
        }
        // If no time is available, the current time in seconds is sent and saved. Later reports
        // without a time then send this same value. A time that comes from the bean is never
        // saved.
        if (TextUtils.isEmpty(roleCreateTime)) {
            roleCreateTime = String.valueOf((System.currentTimeMillis() / 1000));
            SpUtil.getInstance(activity).save("roleCreateTime", roleCreateTime);
        }
        gameRoleInfo.setRoleCreateTime(roleCreateTime);// 游戏角色创建时间，单位秒
        // strCheck replaces a null or blank string with "quick_default_data".
        gameRoleInfo.setServerID(strCheck(bean.getServer_id()));// 游戏区服ID
        gameRoleInfo.setServerName(strCheck(bean.getServer_name()));// 游戏区服名称
        gameRoleInfo.setGameRoleName(strCheck(bean.getRole_name()));// 游戏角色名称
        gameRoleInfo.setGameRoleID(strCheck(bean.getRole_id()));// 游戏角色ID
        gameRoleInfo.setGameUserLevel(String.valueOf(bean.getRole_level()));// 游戏角色等级

        // 游戏VIP等级
        try {
            // VIP precedence runs bean.getVipLevel, then the "vipLevel" key in otherJsonData, then
            // "1". With an empty getVipLevel and otherJsonData {"vipLevel":"3"}, the result is
            // "3".
            String vipLevelStr = "1";
            if (!TextUtils.isEmpty(bean.getOtherJsonData())) {
                Log.d(TAG, "OtherJson:" + bean.getOtherJsonData());
                JSONObject otherJson = new JSONObject(bean.getOtherJsonData());
                String vipLevel = "vipLevel";
                if (otherJson.has(vipLevel)) {
                    vipLevelStr = otherJson.getString(vipLevel);
                }
            }
            if (!TextUtils.isEmpty(bean.getVipLevel())) {
                gameRoleInfo.setVipLevel(bean.getVipLevel());
            } else {
                gameRoleInfo.setVipLevel(vipLevelStr);
            }
        } catch (Exception e) {
            // Malformed otherJsonData lands here. The JSON is then ignored, and the value falls
            // back to the bean's VIP level or "1".
            Log.e(TAG, "err:" + e.getMessage());
            if (TextUtils.isEmpty(bean.getVipLevel())) {
                gameRoleInfo.setVipLevel("1");
            } else {
                gameRoleInfo.setVipLevel(bean.getVipLevel());
            }
        }

        if (!TextUtils.isEmpty(bean.getRole_balence())) {
            gameRoleInfo.setGameBalance(bean.getRole_balence());// 游戏角色游戏币数量，无法获取时默认1
        } else {
            gameRoleInfo.setGameBalance("1");// 游戏角色游戏币数量，无法获取时默认1
        }

        if (!TextUtils.isEmpty(bean.getPartyName())) {
            gameRoleInfo.setPartyName(bean.getPartyName());// 工会/帮派名称
        } else {
            gameRoleInfo.setPartyName("1");
        }

        if (!TextUtils.isEmpty(bean.getPartyId())) {
            gameRoleInfo.setPartyId(bean.getPartyId());// 工会/帮派ID
        } else {
            gameRoleInfo.setPartyId("1");
        }

        if (!TextUtils.isEmpty(bean.getRole_sex())) {
            gameRoleInfo.setGameRoleGender(bean.getRole_sex());// 性别
        } else {
            gameRoleInfo.setGameRoleGender("无");
        }

        if (!TextUtils.isEmpty(bean.getRolePower())) {
            gameRoleInfo.setGameRolePower(bean.getRolePower());// 游戏角色战力，无法获取时默认1
        } else {
            gameRoleInfo.setGameRolePower("1");
        }

        if (!TextUtils.isEmpty(bean.getPartyRoleId())) {
            gameRoleInfo.setPartyRoleId(bean.getPartyRoleId());// 角色“帮派”/“工会”中的社会角色ID，无法获取时默认1
        } else {
            gameRoleInfo.setPartyRoleId("1");
        }

        if (!TextUtils.isEmpty(bean.getPartyRoleName())) {
            gameRoleInfo.setPartyRoleName(bean.getPartyRoleName());// 角色“帮派”/“工会”中的社会角色名,无法获取时默认无
        } else {
            gameRoleInfo.setPartyRoleName("无");
        }

        if (!TextUtils.isEmpty(bean.getProfessionId())) {
            gameRoleInfo.setProfessionId(bean.getProfessionId());// 职业ID，无法获取时默认1
        } else {
            gameRoleInfo.setProfessionId("1");
        }

        if (!TextUtils.isEmpty(bean.getProfession())) {
            gameRoleInfo.setProfession(bean.getProfession());// 职业名称
        } else {
            gameRoleInfo.setProfession("无");
        }

        // Always "无"; the bean provides no friend list.
        gameRoleInfo.setFriendlist("无");// 游戏好友列表

        // onCreate decides whether QuickSDK treats this as a role creation or an update.
        User.getInstance().setGameRoleInfo(activity, gameRoleInfo, onCreate);
    }

    /**
     * Needs a role reported since the last login; without one it reports code 2 through
     * actionCallBack and stops. The role sent with the order is rebuilt from the order's fields,
     * taking only the level from the stored bean. Its VIP level and balance are fixed at "0", and
     * its creation time is now.
     */
    @Override
    public void csdkPay(Activity activity, PayOrderInfoBean beanorder, DeepCreateResponse response, ActionCallBack actionCallBack) {
        Log.d(TAG, "csdkPay");

        if (mRoleInfoBean == null) {
            actionCallBack.onActionResult(2, "支付失败：role data is null");
            return;
        }
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(strCheck(beanorder.getServerNum()));// 游戏区服ID
        gameRoleInfo.setServerName(strCheck(beanorder.getServerName()));// 游戏区服名称
        gameRoleInfo.setGameRoleName(strCheck(beanorder.getPlayerName()));// 游戏角色名称
        gameRoleInfo.setGameRoleID(strCheck(beanorder.getPlayerCode()));// 游戏角色ID
        gameRoleInfo.setGameUserLevel(String.valueOf(mRoleInfoBean.getRole_level()));// 游戏角色等级
        gameRoleInfo.setVipLevel("0");// 游戏VIP等级
        gameRoleInfo.setGameBalance("0");// 游戏角色游戏币数量
        gameRoleInfo.setPartyName("");// 工会/帮派名称
        gameRoleInfo.setRoleCreateTime(String.valueOf((System.currentTimeMillis() / 1000)));// 游戏角色创建时间，单位秒
        OrderInfo orderInfo = new OrderInfo();
        // The game-side order ID comes from the server's create-order response, not from
        // beanorder.
        orderInfo.setCpOrderID(response.getOrderid());// 游戏方订单号
        orderInfo.setGoodsName(strCheck(beanorder.getProductName()));// 商品名称
        // The count is always 1, and the amount is passed exactly as the order bean gives it.
        orderInfo.setCount(1);// 购买数量
        orderInfo.setAmount(beanorder.getAmount());// 金额
        orderInfo.setGoodsID(strCheck(beanorder.getProductId()));// 游戏方商品ID
        orderInfo.setGoodsDesc(strCheck(beanorder.getProductDesc()));// 商品描述
        orderInfo.setExtrasParams(strCheck(beanorder.getExtra()));// 透传参数
        if (!payCallbackUrl.isEmpty()) {
            // 设置回调地址
            orderInfo.setCallbackUrl(payCallbackUrl);
        }
        // The outcome comes back through the PayNotifier as paySuccess, payCancel or payFail.
        Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);
    }

    /**
     * If QuickSDK shows its own exit dialog, exit is called at once. Otherwise a local confirm
     * dialog appears: confirming calls Sdk.exit and reports code 5, and cancelling only dismisses
     * it. The final result goes through the ExitNotifier.
     */
    @Override
    public void csdkExit(final Activity activity, final ActionCallBack actionCallBack) {
        Log.d(TAG, "csdkExit");
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(activity);
        } else {
            // 自定义退出界面
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(activity);
                            actionCallBack.onActionResult(5, "");
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    public void csdkShowFloatView(Activity activity) {
        Log.d(TAG, "csdkShowFloatView");
        // Support is checked first, so on a channel without this function nothing happens.
        if (Extend.getInstance().isFunctionSupported(103)) {
            // 调用显示悬浮窗
            Extend.getInstance().callFunction(activity, 103);
        }
    }

    @Override
    public void csdkCloseFloatView(Activity activity) {
        Log.d(TAG, "csdkCloseFloatView");
        // Support is checked first, so on a channel without this function nothing happens.
        if (Extend.getInstance().isFunctionSupported(104)) {
            // 调用隐藏悬浮窗
            Extend.getInstance().callFunction(activity, 104);
        }
    }

    /**
     * Returns the placeholder for a null, empty or whitespace-only string. Other strings come back
     * untrimmed, so " a " stays " a ".
     */
    public String strCheck(String cpParams) {
        if (cpParams == null || cpParams.trim().length() <= 0) {
            return "quick_default_data";
        } else {
            return cpParams;
        }
    }

    /**
     * Each lifecycle method passes the call to the matching Sdk method; the host Activity has to
     * call them from its own callbacks.
     */
    @Override
    public void csdkOnStart(Activity activity) {
        Log.d(TAG, "csdkOnStart");
        Sdk.getInstance().onStart(activity);
    }

    @Override
    public void csdkOnResume(Activity activity) {
        Log.d(TAG, "csdkOnResume");
        Sdk.getInstance().onResume(activity);
    }

    @Override
    public void csdkOnRestart(Activity activity) {
        Log.d(TAG, "csdkOnRestart");
        Sdk.getInstance().onRestart(activity);
    }

    @Override
    public void csdkOnStop(Activity activity) {
        Log.d(TAG, "csdkOnStop");
        Sdk.getInstance().onStop(activity);
    }

    @Override
    public void csdkOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "csdkOnActivityResult");
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void csdkOnRequestPermissionsResult(Activity
                                                       activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "csdkOnRequestPermissionsResult");
        // Only the request code, permissions and results are forwarded; the activity is not.
        Sdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void csdkOnNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "csdkOnNewIntent");
        // Only the intent is forwarded; the activity is not.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void csdkOnPause(Activity activity) {
        Log.d(TAG, "csdkOnPause");
        Sdk.getInstance().onPause(activity);
    }

    @Override
    public void csdkOnDestroy(Activity activity) {
        Log.d(TAG, "csdkOnDestroy");
        Sdk.getInstance().onDestroy(activity);
    }

    /**
     * Runs super first, then keeps the application so csdkInit can call setPrivacyChecked, then
     * forwards to ChannelApplication.onCreate.
     */
    @Override
    public void csdkAppOnCreate(Application application) {
        super.csdkAppOnCreate(application);
        mApplication = application;
        Log.d(TAG, "csdkAppOnCreate");
        ChannelApplication.getInstance().onCreate(application);
    }

    @Override
    public void csdkOnAppAttachBaseContext(Application application, Context base) {
        super.csdkOnAppAttachBaseContext(application, base);
        mApplication = application;
        Log.d(TAG, "csdkOnAppAttachBaseContext");
        // Passes the Application itself, not base, as the context for ChannelApplication's config
        // and receiver setup.
        ChannelApplication.getInstance().attachBaseContext(application);
    }

    /**
     * Ex接口，查询配置的功能是否支持
     *
     * @param which 未使用，按配置的funcType查询
     * @return true表示支持该功能，false表示不支持或未配置
     */
    @Override
    public boolean isFunctionSupported(int which) {
        // With funcType 0, the result is false without asking Extend. With any other value,
        // Extend's answer for that configured value is returned.
        boolean supported = false;
        Log.d(TAG, "isFunctionSupported mFuncType：" + mFuncType);
        if (mFuncType != 0) {
            supported = Extend.getInstance().isFunctionSupported(mFuncType);
        }
        return supported;
    }

    /**
     * 需要调用ex接口的时候,使用此方法 而不是getInstance().callFunction
     *
     * @param activity activity
     * @param which    未使用，按配置的funcType调用
     * @return 调用结果，未配置时返回"false"
     */
    @Override
    public String callFunction(Activity activity, int which) {
        Log.d(TAG, "callFunction mFuncType：" + mFuncType);
        // Returns the string "false" rather than null when funcType is 0, so callers always get a
        // string.
        return mFuncType != 0 ? Extend.getInstance().callFunction(activity, mFuncType) : "false";
    }

    /**
     * 需要调用ex接口的时候,使用此方法 而不是getInstance().callFunctionWithParams
     *
     * @param activity activity
     * @param which    106打开论坛地址，107打开schemeUrl
     * @param args     未使用
     */
    @Override
    public void callFunctionWithParams(Activity activity, int which, Object... args) {
        try {
            Log.d(TAG, "callFunctionWithParams mFuncType：" + mFuncType + ",mSchemeUrl=" + mSchemeUrl + ",mBBsUrl=" + mBBsUrl);
            // A non-empty schemeUrl is required even for 106, which sends the forum URL instead.
            // Values of which other than 106 and 107 do nothing. Both calls pass the configured
            // funcType to Extend, not which.
            if (!TextUtils.isEmpty(mSchemeUrl) && mFuncType != 0) {
                if (which == 106) {
                    Extend.getInstance().callFunctionWithParams(activity, mFuncType, mBBsUrl);
                } else if (which == 107) {
                    Extend.getInstance().callFunctionWithParams(activity, mFuncType, mSchemeUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "callFunctionWithParams Exception：" + e.getMessage());
        }
    }

    /**
     * @param activity       activity
     * @param which          函数名
     * @param actionCallBack 结果回调
     * @param args           参数
     */
    @Override
    public void callFunctionWithParamsCallBack(Activity activity, int which, final ActionCallBack actionCallBack, Object... args) {
        // Unlike the methods above, this passes which and args to Extend unchanged. It maps
        // success to code 0 "成功" and failure to code 1 "失败", dropping the objects the SDK returns.
        try {
            Log.d(TAG, "callFunctionWithParamsCallBack mFuncType：" + mFuncType + ",mSchemeUrl=" + mSchemeUrl);
            Extend.getInstance().callFunctionWithParamsCallBack(activity, which, new BaseCallBack() {
                public void onSuccess(Object... objects) {
                    if (actionCallBack != null) {
                        actionCallBack.onActionResult(0, "成功");
                    }
                }

                public void onFailed(Object... objects) {
                    if (actionCallBack != null) {
                        actionCallBack.onActionResult(1, "失败");
                    }
                }
            }, args);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "callFunctionWithParamsCallBack Exception：" + e.getMessage());

        }
    }

    /**
     * Invokes setPrivacyChecked(Application) by reflection on a class found by name at run time,
     * so that class is not needed at compile time. If the class or method is absent, the exception
     * is printed and csdkInit carries on.
     */
    public void setPrivacyChecked(Application application) {
        try {
            Class<?> c = Class.forName("com.excelliance.lbsdk.LebianSdk");
            Method method = c.getDeclaredMethod("setPrivacyChecked",
                    new Class[]{Application.class});
            method.invoke(c, application);
        } catch (Exception e) {
            // 反射调用失败时仅打印异常
            e.printStackTrace();
        }
    }
}
