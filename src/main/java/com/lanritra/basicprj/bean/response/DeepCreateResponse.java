/*
 * Holds the game server's order id, which csdkPay passes on with the purchase.
 */
package com.lanritra.basicprj.bean.response;

/**
 * 游戏服务器下单的返回
 */
public class DeepCreateResponse {

    private String orderid;

    public String getOrderid() { return orderid; }

    public void setOrderid(String orderid) { this.orderid = orderid; }
}
