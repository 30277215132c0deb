// Stand-in for the QuickSDK, written from this project's calls; not the real SDK.
package com.quicksdk.entity;

/** One order for Payment.pay. */
public class OrderInfo {

    /**
     * No getter exists here for count, amount, goodsID or goodsDesc, which the real class lets
     * callers read.
     */
    private String cpOrderID;
    private String goodsName;
    private int count;
    private double amount;
    private String goodsID;
    private String goodsDesc;
    private String extrasParams;
    private String callbackUrl;

    public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }

    public String getCpOrderID() { return cpOrderID; }

    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

    public String getGoodsName() { return goodsName; }

    public void setCount(int count) { this.count = count; }

    public void setAmount(double amount) { this.amount = amount; }

    public void setGoodsID(String goodsID) { this.goodsID = goodsID; }

    public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }

    public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }

    public String getExtrasParams() { return extrasParams; }

    public void setCallbackUrl(String callbackUrl) { this.callbackUrl = callbackUrl; }

    public String getCallbackUrl() { return callbackUrl; }
}
