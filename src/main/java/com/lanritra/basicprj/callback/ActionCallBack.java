/*
 * One result per action: an int code and a message string.
 */
package com.lanritra.basicprj.callback;

/**
 * 单次操作的结果回调，由游戏实现
 */
public interface ActionCallBack {

    void onActionResult(int code, String msg);
}
