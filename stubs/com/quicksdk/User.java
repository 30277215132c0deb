// Stand-in for the QuickSDK, written from this project's calls; not the real SDK.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/** Sign-in: a login after a successful init gets a new UID and token. */
public class User {

    private static final User INSTANCE = new User();
    private boolean loggedIn;
    private GameRoleInfo gameRoleInfo;
    private boolean newRole;

    public static User getInstance() { return INSTANCE; }

    public void login(Activity activity) {
        if (!Sdk.getInstance().isInitialized()) {
            QuickSDK.getInstance().getLoginNotifier().onFailed("login failed", "sdk is not initialized");
            return;
        }
        loggedIn = true;
        QuickSDK.getInstance().getLoginNotifier().onSuccess(
                new UserInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString()));
    }

    public void logout(Activity activity) {
        if (loggedIn) {
            loggedIn = false;
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        } else {
            QuickSDK.getInstance().getLogoutNotifier().onFailed("logout failed", "not logged in");
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        gameRoleInfo = roleInfo;
        newRole = isCreateRole;
    }

    /** The last role uploaded. */
    public GameRoleInfo getGameRoleInfo() { return gameRoleInfo; }

    public boolean isNewRole() { return newRole; }
}
