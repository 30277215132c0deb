/*
 * Checks QuickCsdkMain against the com.quicksdk classes under Robolectric: consent, login, logout,
 * role upload, payment, exit, float view, lifecycle forwarding and the extra functions. Each test
 * records outcomes as strings in one calls list, fed by a shared ActionCallBack and a proxy for
 * CallBackAll, and compares that list or the SDK's stored state and log. Dialog buttons are
 * clicked and the main looper idled so handlers run, and System.exit is trapped.
 */
package com.lanritra.quickchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lanritra.basicprj.bean.CsdkLoginBean;
import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.RoleInfoBean;
import com.lanritra.basicprj.bean.response.DeepCreateResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.CallBackAll;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class QuickCsdkMainTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * Each entry is "result", the code, a space and the message, so code 5 with an empty message
     * becomes "result5 ".
     */
    private final ActionCallBack result = (code, msg) -> calls.add("result" + code + " " + msg);
    /**
     * One handler implements every CallBackAll method, so a new method in that interface needs no
     * change here.
     */
    private final CallBackAll callBackAll = (CallBackAll) Proxy.newProxyInstance(CallBackAll.class.getClassLoader(),
            new Class<?>[]{CallBackAll.class}, (proxy, method, args) -> {
                // A call with no arguments is recorded by name alone; others append Arrays.asList
                // of the arguments, giving entries like "authFail[0, m;s]".
                calls.add(args == null ? method.getName() : method.getName() + Arrays.asList(args));
                // Only loginSuccess takes a CsdkLoginBean as its first argument, so this keeps the
                // latest login bean for assertions.
                if (args != null && args[0] instanceof CsdkLoginBean) {
                    login = (CsdkLoginBean) args[0];
                }
                return null;
            });
    private CsdkLoginBean login;
    private QuickCsdkMain channel = new QuickCsdkMain();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void click(int button) {
        // Clicks on the newest dialog, then idles the main looper so work posted by the click runs
        // before the next assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** csdkInit as a first launch: agrees in the privacy dialog. */
    private void init() {
        channel.csdkInit(activity, callBackAll);
        click(AlertDialog.BUTTON_POSITIVE);
        // Clearing drops the authSuccess from consent, so each test sees only its own calls.
        calls.clear();
    }

    /** Runs code that ends the process, with System.exit trapped. */
    private static void assertExits(Runnable run) {
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything so only exit is blocked; checkExit throws instead,
        // which unwinds out of System.exit into the catch below.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            run.run();
            fail("the process did not end");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(old);
        }
    }

    private static List<String> sdkLog() {
        // Keeps only the first word of each QuickSDK log message, so tests compare the order of
        // SDK calls and not their arguments.
        return ShadowLog.getLogsForTag("QuickSDK").stream().map(item -> item.msg.split(" ")[0])
                .collect(Collectors.toList());
    }

    private RoleInfoBean role() {
        // A minimal role: everything not set here stays null or 0, which exercises the channel's
        // defaults.
        RoleInfoBean bean = new RoleInfoBean();
        bean.setServer_id("s1");
        bean.setRole_level(12);
        return bean;
    }

    /**
     * Sends a purchase with goods name, extra and the given game order id through the shared
     * result callback.
     */
    private PayOrderInfoBean pay(String cpOrderId) {
        PayOrderInfoBean order = new PayOrderInfoBean();
        order.setProductName("60钻石");
        order.setExtra("ext");
        DeepCreateResponse response = new DeepCreateResponse();
        response.setOrderid(cpOrderId);
        channel.csdkPay(activity, order, response, result);
        return order;
    }

    @Test
    public void appHooksSetUpTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        channel.csdkOnAppAttachBaseContext(app, app.getBaseContext());
        channel.csdkAppOnCreate(app);
        assertEquals(Arrays.asList("AppConfig.init", "registerGlobalReceiver", "ExCollector", "onApplicationInit"), sdkLog());
    }

    @Test
    public void initAsksConsentOnceThenAuthenticates() {
        channel.csdkInit(activity, callBackAll);
        assertTrue(calls.isEmpty());
        assertTrue(QuickSDK.getInstance().isLandScape());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("authSuccess"), calls);

        // A second channel finds consent already saved, so no new dialog appears and
        // authentication follows at once.
        new QuickCsdkMain().csdkInit(activity, callBackAll);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList("authSuccess", "authSuccess"), calls);
    }

    @Test
    public void decliningConsentEndsTheProcessAndSavesNothing() {
        channel.csdkInit(activity, callBackAll);
        // The agree flag must stay unset after declining, so consent is asked again next time.
        assertExits(() -> click(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(calls.isEmpty());
        assertFalse(SpUtil.getInstance(activity).getBoolean(QuickCsdkMain.ARGEE_REGISTER_FLAG, false));
    }

    @Test
    public void loginGivesUidAsUserAndOpenIdAndDropsTheRole() {
        init();
        channel.csdkUpRoleMsg(activity, role(), result);
        // Login is expected to drop the role uploaded before it, so the later payment fails for
        // lack of role data.
        channel.csdkLogin(activity, result);
        // "loginSuccess" is twelve characters, so the bean's text in the entry is ignored.
        assertEquals("loginSuccess", calls.get(0).substring(0, 12));
        assertEquals(login.getUserId(), login.getOpenId());
        assertFalse(login.getToken().isEmpty());

        OrderInfo before = Payment.getInstance().getOrderInfo();
        pay("cp1");
        assertEquals("result2 支付失败：role data is null", calls.get(1));
        assertSame(before, Payment.getInstance().getOrderInfo());
    }

    @Test
    public void logoutSucceedsOnlyWhenLoggedIn() {
        init();
        channel.csdkLogin(activity, result);
        calls.clear();
        channel.csdkLogout(activity, result);
        channel.csdkLogout(activity, result);
        // The second logout, with nobody logged in, must fail with code 0.
        assertEquals(Arrays.asList("logoutSuccess", "logoutFaild[0, logout failed;not logged in]"), calls);
    }

    @Test
    public void switchAccountReportsALogout() {
        init();
        channel.csdkLogin(activity, result);
        calls.clear();
        channel.csdkSwitchAccount(activity, result);
        // The notifier is driven by hand: a later switch success and a cancel map to logoutSuccess
        // and logoutCancel, after the logoutSuccess from the switch call itself.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
        QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        assertEquals(Arrays.asList("logoutSuccess", "logoutSuccess", "logoutCancel"), calls);
    }

    @Test
    public void roleUploadFillsPlaceholdersAndFlagsNewRoles() {
        init();
        RoleInfoBean bean = role();
        bean.setRole_type(1);
        // A blank server id becomes a placeholder, while the role name keeps its spaces, so values
        // are not trimmed.
        bean.setServer_id("  ");
        bean.setRole_name(" a ");
        channel.csdkUpRoleMsg(activity, bean, result);
        GameRoleInfo info = User.getInstance().getGameRoleInfo();
        assertTrue(User.getInstance().isNewRole());
        assertEquals("quick_default_data", info.getServerID());
        assertEquals(" a ", info.getGameRoleName());
        assertEquals("12", info.getGameUserLevel());
        assertEquals("1", info.getGameBalance());
        assertEquals("无", info.getGameRoleGender());

        bean.setRole_type(2);
        channel.csdkUpRoleMsg(activity, bean, result);
        assertFalse(User.getInstance().isNewRole());
        GameRoleInfo last = User.getInstance().getGameRoleInfo();
        // A null activity turns the upload into a no-op: the SDK keeps the previous role.
        channel.csdkUpRoleMsg(null, role(), result);
        assertSame(last, User.getInstance().getGameRoleInfo());
    }

    @Test
    public void vipLevelTakesBeanThenJsonThenOne() {
        init();
        // Each row is bean VIP, otherJsonData, expected: a non-empty bean value wins, else the
        // JSON vipLevel, else "1", even when the JSON is unreadable.
        String[][] cases = {{"5", "{\"vipLevel\":\"3\"}", "5"}, {"", "{\"vipLevel\":\"3\"}", "3"},
                {null, "{}", "1"}, {"", "not json", "1"}, {"4", "not json", "4"}};
        for (String[] c : cases) {
            RoleInfoBean bean = role();
            bean.setVipLevel(c[0]);
            bean.setOtherJsonData(c[1]);
            channel.csdkUpRoleMsg(activity, bean, result);
            assertEquals(c[2], User.getInstance().getGameRoleInfo().getVipLevel());
        }
    }

    @Test
    public void roleCreateTimeIsCutSavedOnceAndReused() {
        init();
        RoleInfoBean bean = role();
        bean.setRoleCreateTime("1765843200123");
        channel.csdkUpRoleMsg(activity, bean, result);
        assertEquals("1765843200", User.getInstance().getGameRoleInfo().getRoleCreateTime());

        // With no time given, the current time in seconds is used and saved; the one-second margin
        // covers a tick between the two reads.
        long now = System.currentTimeMillis() / 1000;
        channel.csdkUpRoleMsg(activity, role(), result);
        String saved = User.getInstance().getGameRoleInfo().getRoleCreateTime();
        assertTrue(Math.abs(Long.parseLong(saved) - now) <= 1);
        // A given time still wins, and when none is given the saved time, not a fresh one, is
        // reused.
        channel.csdkUpRoleMsg(activity, bean, result);
        assertEquals("1765843200", User.getInstance().getGameRoleInfo().getRoleCreateTime());
        channel.csdkUpRoleMsg(activity, role(), result);
        assertEquals(saved, User.getInstance().getGameRoleInfo().getRoleCreateTime());
    }

    @Test
    public void paySendsTheOrderWithTheRole() {
        init();
        channel.csdkUpRoleMsg(activity, role(), result);
        pay("cp2");
        OrderInfo order = Payment.getInstance().getOrderInfo();
        // Unpaid, the SDK reports payFail with code 0 and the game order id leading the message.
        assertEquals("payFail[0, cp2;pay failed;unpaid]", calls.get(0));
        assertEquals("60钻石", order.getGoodsName());
        assertEquals("https://pay.example.com/quick/callback", order.getCallbackUrl());
        // The role from the earlier upload is attached to the payment, with the placeholder as its
        // server id.
        assertEquals("quick_default_data", Payment.getInstance().getGameRoleInfo().getServerID());
        assertEquals("12", Payment.getInstance().getGameRoleInfo().getGameUserLevel());

        // The finally resets the paid flag so other tests see unpaid orders.
        Payment.getInstance().setPaid(true);
        try {
            pay("cp3");
        } finally {
            Payment.getInstance().setPaid(false);
        }
        // The success message is a 36-character hex-and-dash id, the game order id and the extra,
        // joined by semicolons.
        assertTrue(calls.get(1).matches("paySuccess\\[[-0-9a-f]{36};cp3;ext]"));
    }

    @Test
    public void exitAsksThenReportsCodeFiveThenExit() {
        init();
        channel.csdkExit(activity, result);
        // Cancelling the exit dialog reports nothing and keeps the app running.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(calls.isEmpty());

        channel.csdkExit(activity, result);
        assertExits(() -> click(AlertDialog.BUTTON_POSITIVE));
        // Confirming reports code 5 with an empty message to the action callback, then exit() to
        // CallBackAll, and finishes the activity.
        assertEquals(Arrays.asList("result5 ", "exit"), calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitUsesTheSdkDialogWhenItHasOne() {
        init();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // When the SDK shows its own exit dialog, the channel must not open one; the finally
        // restores the flag.
        QuickSDK.getInstance().setShowExitDialog(true);
        try {
            channel.csdkExit(activity, result);
        } finally {
            QuickSDK.getInstance().setShowExitDialog(false);
        }
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        // The exit arrives as posted work, so idling the looper is what ends the process, and only
        // exit() is reported.
        assertExits(() -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(Arrays.asList("exit"), calls);
    }

    @Test
    public void floatViewShowsAndHides() {
        channel.csdkShowFloatView(activity);
        assertTrue(Extend.getInstance().isFloatViewShown());
        channel.csdkCloseFloatView(activity);
        assertFalse(Extend.getInstance().isFloatViewShown());
    }

    @Test
    public void lifecycleIsForwarded() {
        channel.csdkOnStart(activity);
        channel.csdkOnResume(activity);
        channel.csdkOnRestart(activity);
        channel.csdkOnPause(activity);
        channel.csdkOnStop(activity);
        channel.csdkOnDestroy(activity);
        channel.csdkOnActivityResult(activity, 1, 2, null);
        channel.csdkOnRequestPermissionsResult(activity, 3, new String[0], new int[0]);
        channel.csdkOnNewIntent(activity, new Intent());
        // Each lifecycle call must reach the SDK once, in the order made.
        assertEquals(Arrays.asList("onStart", "onResume", "onRestart", "onPause", "onStop", "onDestroy",
                "onActivityResult", "onRequestPermissionsResult", "onNewIntent"), sdkLog());
    }

    @Test
    public void functionsFollowTheConfiguredFuncType() {
        // Before init, 103 is unsupported, callFunction returns the text "false" and 106 opens
        // nothing.
        assertFalse(channel.isFunctionSupported(103));
        assertEquals("false", channel.callFunction(activity, 103));
        channel.callFunctionWithParams(activity, 106);
        assertNull(shadowOf(activity).getNextStartedActivity());

        init();
        assertTrue(channel.isFunctionSupported(0));
        assertEquals("true", channel.callFunction(activity, 0));
    }

    @Test
    public void paramsOpenTheForumAndSchemeUrls() {
        init();
        // 106 and 107 each start one view intent with its own URL; 108 starts none.
        channel.callFunctionWithParams(activity, 106);
        assertEquals("https://bbs.example.com", shadowOf(activity).getNextStartedActivity().getDataString());
        channel.callFunctionWithParams(activity, 107);
        assertEquals("https://game.example.com/scheme", shadowOf(activity).getNextStartedActivity().getDataString());
        channel.callFunctionWithParams(activity, 108);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void callBackGetsZeroOrOne() {
        channel.callFunctionWithParamsCallBack(activity, 103, result);
        channel.callFunctionWithParamsCallBack(activity, 999, result);
        // A null callback must not throw and adds nothing.
        channel.callFunctionWithParamsCallBack(activity, 103, null);
        // Supported 103 gives code 0, unsupported 999 gives code 1.
        assertEquals(Arrays.asList("result0 成功", "result1 失败"), calls);
    }

    @Test
    public void sdkFailuresJoinMsgAndS1() {
        init();
        QuickSDK sdk = QuickSDK.getInstance();
        // Each SDK failure joins its two strings with a semicolon under code 0; a switch-account
        // failure is reported as logoutFaild.
        sdk.getInitNotifier().onFailed("m", "s");
        sdk.getLoginNotifier().onFailed("m", "s");
        sdk.getLoginNotifier().onCancel();
        sdk.getSwitchAccountNotifier().onFailed("m", "s");
        // A pay cancel drops the order id and only calls payCancel.
        sdk.getPayNotifier().onCancel("cp");
        sdk.getExitNotifier().onFailed("m", "s");
        assertEquals(Arrays.asList("authFail[0, m;s]", "loginFaild[0, m;s]", "loginCancel", "logoutFaild[0, m;s]",
                "payCancel", "exitFail[0, m;s]"), calls);
    }
}
