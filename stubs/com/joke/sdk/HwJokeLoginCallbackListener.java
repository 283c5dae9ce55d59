// Stand-in for the HwJoke SDK's login callback (a sign-in service that no registry serves).
package com.joke.sdk;

import android.os.Bundle;

public interface HwJokeLoginCallbackListener {
    void onLoginSuccess(Bundle bundle);
}
