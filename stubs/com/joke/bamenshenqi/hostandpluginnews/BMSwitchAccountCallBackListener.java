// Stand-in for the HwJoke SDK's account-switch callback (a sign-in service that no registry serves).
package com.joke.bamenshenqi.hostandpluginnews;

public interface BMSwitchAccountCallBackListener {
    void onBmSwitchAccount(BMSwitchResultListener bmSwitchResultListener);
}
