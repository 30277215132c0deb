/*
 * Receives every channel outcome as one success, cancel or failure method per action; failures
 * carry an int code and message, and login success carries a CsdkLoginBean.
 */
package com.lanritra.basicprj.callback;

import com.lanritra.basicprj.bean.CsdkLoginBean;

/**
 * 渠道全部结果的回调，由游戏实现，在csdkInit时传入
 */
public interface CallBackAll {

    void authSuccess();

    void authFail(int code, String msg);

    void loginSuccess(CsdkLoginBean bean);

    void loginCancel();

    void loginFaild(int code, String msg);

    void logoutSuccess();

    void logoutCancel();

    void logoutFaild(int code, String msg);

    void paySuccess(String msg);

    void payCancel();

    void payFail(int code, String msg);

    void exit();

    void exitFail(int code, String msg);
}
