// Stand-in for the HwJoke SDK's answer to an account switch (a sign-in service that no registry
// serves): the game tells the SDK the switch succeeded.
package com.joke.bamenshenqi.hostandpluginnews;

public interface BMSwitchResultListener {
    void onSwitchSuccess();
}
