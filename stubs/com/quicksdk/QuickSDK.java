// Stand-in for the QuickSDK, written from this project's calls; not the real SDK.
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

/** Holds the game's notifiers; Sdk, User and Payment report through them. */
public class QuickSDK {

    private static final QuickSDK INSTANCE = new QuickSDK();
    private boolean landScape;
    private boolean showExitDialog;
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;

    public static QuickSDK getInstance() { return INSTANCE; }

    /**
     * The value is only stored here and no view is oriented by it, while the real SDK uses it to
     * lay out its own screens.
     */
    public void setIsLandScape(boolean landScape) { this.landScape = landScape; }

    public boolean isLandScape() { return landScape; }

    /** False unless a test sets it: the channel then shows its own exit dialog. */
    public boolean isShowExitDialog() { return showExitDialog; }

    public void setShowExitDialog(boolean showExitDialog) { this.showExitDialog = showExitDialog; }

    public QuickSDK setInitNotifier(InitNotifier notifier) { initNotifier = notifier; return this; }

    public QuickSDK setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; return this; }

    public QuickSDK setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; return this; }

    public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; return this; }

    public QuickSDK setPayNotifier(PayNotifier notifier) { payNotifier = notifier; return this; }

    public QuickSDK setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; return this; }

    public InitNotifier getInitNotifier() { return initNotifier; }

    public LoginNotifier getLoginNotifier() { return loginNotifier; }

    public LogoutNotifier getLogoutNotifier() { return logoutNotifier; }

    public SwitchAccountNotifier getSwitchAccountNotifier() { return switchAccountNotifier; }

    public PayNotifier getPayNotifier() { return payNotifier; }

    public ExitNotifier getExitNotifier() { return exitNotifier; }
}
