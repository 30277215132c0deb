/*
 * Plays a full game session against QuickCsdkMain under Robolectric, printing each callback and
 * dialog step to standard output rather than asserting anything. The steps run in this order:
 * application hooks, csdkInit with a CallBackAll, consent, lifecycle start and resume, login, role
 * upload, payment, float view, extra functions, account switch, logout, a second login and exit. A
 * single ActionCallBack instance serves every action.
 */
package com.lanritra.quickchannel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.lanritra.basicprj.bean.CsdkLoginBean;
import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.RoleInfoBean;
import com.lanritra.basicprj.bean.response.DeepCreateResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.CallBackAll;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The game's part: one session through the channel. The exit at its end ends the JVM. */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    static void print(String s) {
        System.out.println(s);
    }

    @Test
    public void play() {
        Application app = RuntimeEnvironment.getApplication();
        QuickCsdkMain channel = new QuickCsdkMain();
        // The application hooks come first, as Android calls attachBaseContext before onCreate.
        channel.csdkOnAppAttachBaseContext(app, app.getBaseContext());
        channel.csdkAppOnCreate(app);

        // setup() drives the activity through create, start and resume so it can show dialogs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActionCallBack result = (code, msg) -> print("onActionResult(" + code + ", " + msg + ")");
        channel.csdkInit(activity, new CallBackAll() {
            public void authSuccess() { print("authSuccess()"); }
            public void authFail(int code, String msg) { print("authFail(" + code + ", " + msg + ")"); }
            public void loginSuccess(CsdkLoginBean bean) {
                print("loginSuccess(userId=" + bean.getUserId() + ", token=" + bean.getToken() + ", openId=" + bean.getOpenId() + ")");
            }
            public void loginCancel() { print("loginCancel()"); }
            public void loginFaild(int code, String msg) { print("loginFaild(" + code + ", " + msg + ")"); }
            public void logoutSuccess() { print("logoutSuccess()"); }
            public void logoutCancel() { print("logoutCancel()"); }
            public void logoutFaild(int code, String msg) { print("logoutFaild(" + code + ", " + msg + ")"); }
            public void paySuccess(String msg) { print("paySuccess(" + msg + ")"); }
            public void payCancel() { print("payCancel()"); }
            public void payFail(int code, String msg) { print("payFail(" + code + ", " + msg + ")"); }
            public void exit() { print("exit()"); }
            public void exitFail(int code, String msg) { print("exitFail(" + code + ", " + msg + ")"); }
        });
        print("privacy dialog: agree");
        // Init leaves a consent dialog open; pressing its positive button and then idling the main
        // looper lets the click handler run, so authentication finishes before login.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        channel.csdkOnStart(activity);
        channel.csdkOnResume(activity);
        channel.csdkLogin(activity, result);

        RoleInfoBean role = new RoleInfoBean();
        role.setRole_type(1);
        role.setServer_id("s1");
        role.setServer_name("一区");
        role.setRole_id("10001");
        role.setRole_name("剑客");
        role.setRole_level(12);
        // VIP level is left unset, so the vipLevel of 3 inside otherJsonData is the one sent, per
        // the fallback the tests check.
        role.setOtherJsonData("{\"vipLevel\":\"3\"}");
        channel.csdkUpRoleMsg(activity, role, result);

        PayOrderInfoBean order = new PayOrderInfoBean();
        order.setServerNum("s1");
        order.setServerName("一区");
        order.setPlayerName("剑客");
        order.setPlayerCode("10001");
        order.setProductId("gem60");
        order.setProductName("60钻石");
        order.setAmount(6);
        order.setExtra("example");
        DeepCreateResponse response = new DeepCreateResponse();
        // The game server's order id; in the tests a successful payment message carries this id,
        // followed by the extra.
        response.setOrderid("cp20261216001");
        channel.csdkPay(activity, order, response, result);

        channel.csdkShowFloatView(activity);
        channel.csdkCloseFloatView(activity);
        // 106 and 107 each start a view intent; getNextStartedActivity removes that intent from
        // the queue, so each print shows the URL just opened.
        channel.callFunctionWithParams(activity, 106);
        print("opened " + shadowOf(activity).getNextStartedActivity().getData());
        channel.callFunctionWithParams(activity, 107);
        print("opened " + shadowOf(activity).getNextStartedActivity().getData());
        // 103 is answered through result; the tests expect code 0 with the message 成功.
        channel.callFunctionWithParamsCallBack(activity, 103, result);
        channel.csdkSwitchAccount(activity, result);
        channel.csdkLogout(activity, result);
        channel.csdkLogin(activity, result);

        // Exit opens a confirm dialog; in the tests the positive click reports code 5, then
        // exit(), before the process ends.
        channel.csdkExit(activity, result);
        print("exit dialog: confirm");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
