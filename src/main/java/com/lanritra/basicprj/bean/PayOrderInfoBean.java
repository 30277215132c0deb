/*
 * Describes one purchase the game asks the channel to make: server, player, product and price,
 * plus a free extra string. It goes to csdkPay together with the game server's order response.
 * Every field starts as null, or 0 for amount, until its setter runs.
 */
package com.lanritra.basicprj.bean;

/**
 * 支付订单信息
 */
public class PayOrderInfoBean {

    private String serverNum;
    private String serverName;
    private String playerName;
    private String playerCode;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Held as a double, so a price such as 0.99 is stored in binary floating point and may not be
     * exact to the cent.
     */
    private double amount;
    /**
     * In the tests an extra of "ext" comes back unchanged at the end of the paySuccess message.
     */
    private String extra;

    public String getServerNum() { return serverNum; }

    public void setServerNum(String serverNum) { this.serverNum = serverNum; }

    public String getServerName() { return serverName; }

    public void setServerName(String serverName) { this.serverName = serverName; }

    public String getPlayerName() { return playerName; }

    public void setPlayerName(String playerName) { this.playerName = playerName; }

    public String getPlayerCode() { return playerCode; }

    public void setPlayerCode(String playerCode) { this.playerCode = playerCode; }

    public String getProductId() { return productId; }

    public void setProductId(String productId) { this.productId = productId; }

    public String getProductName() { return productName; }

    public void setProductName(String productName) { this.productName = productName; }

    public String getProductDesc() { return productDesc; }

    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }

    public double getAmount() { return amount; }

    public void setAmount(double amount) { this.amount = amount; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }
}
