/*
 * Starts AppActivity under Robolectric and runs two checks. The first checks that onCreate leaves
 * SdkManager holding the activity, the "hwjoke" channel, the three Quick components and the values
 * read from the manifest. The second checks that each lifecycle callback the activity receives
 * reaches the components SdkManager holds. For that it swaps in a recording proxy after setup, so
 * only calls made after the swap are counted.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.netease.game.sdk.ChannelComponent;
import com.netease.game.sdk.LoginComponent;
import com.netease.game.sdk.PayComponent;
import com.netease.game.sdk.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startRunsSdkManagerInitThroughTheThreeComponents() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);

        assertSame(activity, SdkManager.getContext());
        assertEquals("hwjoke", SdkManager.getChannelName());
        assertTrue(SdkManager.getChannelComponent() instanceof QuickChannelComponent);
        assertTrue(SdkManager.getLoginComponent() instanceof QuickLoginComponent);
        assertTrue(SdkManager.getPayComponent() instanceof QuickPayComponent);
        // productKey and mode come from the manifest's meta-data.
        assertEquals(100036, SdkManager.getAppID());
        assertEquals("0", SdkManager.getMode());
    }

    @Test
    public void activityForwardsItsLifecycleToSdkManager() {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        // Components that record their calls take the Quick ones' place, so onDestroy ends no process.
        List<String> calls = new ArrayList<>();
        // One proxy object implements all three interfaces and is passed in as the channel, login
        // and pay component alike. Every call on it records the method's name.
        Object recorder = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ChannelComponent.class, LoginComponent.class, PayComponent.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    // Methods that return boolean get false, because a null could not be unboxed
                    // to the primitive. Every other method gets null.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        SdkManager.init(app.get(), (ChannelComponent) recorder, (LoginComponent) recorder, (PayComponent) recorder, "test");

        // This sequence, followed by the result and permission calls and the final pause, stop and
        // destroy, gives each forwarded callback at least one call.
        app.pause().stop().restart().start().resume().newIntent(new Intent());
        app.get().onActivityResult(1, Activity.RESULT_OK, null);
        app.get().onRequestPermissionsResult(2, new String[0], new int[0]);
        app.pause().stop().destroy();

        // A set compares names only. Calls that reach several components or repeat are counted
        // once, and the order is not checked.
        assertEquals(Set.of("onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy", "onActivityResult",
                "onNewIntent", "onRequestPermissionsResult"), new HashSet<>(calls));
    }
}
