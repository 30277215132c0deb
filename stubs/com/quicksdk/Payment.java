// Stand-in for the QuickSDK, written from this project's calls; not the real SDK.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

/** Billing stand-in: every order is unpaid unless a test's own call sets it paid. */
public class Payment {

    private static final Payment INSTANCE = new Payment();
    private boolean paid;
    private OrderInfo orderInfo;
    private GameRoleInfo gameRoleInfo;

    public static Payment getInstance() { return INSTANCE; }

    /** For tests only. */
    public void setPaid(boolean paid) { this.paid = paid; }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        orderInfo = order;
        gameRoleInfo = roleInfo;
        if (paid) {
            QuickSDK.getInstance().getPayNotifier().onSuccess(UUID.randomUUID().toString(),
                    order.getCpOrderID(), order.getExtrasParams());
        } else {
            QuickSDK.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "pay failed", "unpaid");
        }
    }

    /** The last order paid for, and the role sent with it. */
    public OrderInfo getOrderInfo() { return orderInfo; }

    public GameRoleInfo getGameRoleInfo() { return gameRoleInfo; }
}
