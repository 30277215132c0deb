/*
 * Keeps one lazily created instance that forwards the host Application's two startup hooks to
 * QuickSDK. attachBaseContext loads the SDK configuration from the base context and registers its
 * global receiver. onCreate then builds an adapter factory and hands the context to its activity
 * adapter's application-init hook. attachBaseContext is meant to run before onCreate, in the same
 * order Android calls the Application methods.
 */
package com.lanritra.quickchannel;

import android.content.Context;

import com.quicksdk.Sdk;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.utility.AppConfig;
import com.quicksdk.utility.a_2;

/**
 * 在Application中调用QuickSDK相关方法
 *
 **/
public class ChannelApplication {

    private IAdapterFactory adapterFactory = null;
    private static ChannelApplication channelApplication;


    private ChannelApplication() {
    }


    public static ChannelApplication getInstance() {
        synchronized (ChannelApplication.class) {
            if (channelApplication == null) {
                channelApplication = new ChannelApplication();
            }
        }
        return channelApplication;
    }


    protected void attachBaseContext(Context base) {
        AppConfig.getInstance().init(base);// 初始化配置文件
        Sdk.getInstance().registerGlobalReceiver(base);// 注册全局广播接收器
        ExCollector.a(base);
    }


    public void onCreate(Context context) {
        adapterFactory = a_2.a();
        adapterFactory.adtActivity().onApplicationInit(context);
    }

}
