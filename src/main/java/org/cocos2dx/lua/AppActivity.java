/*
 * Starts the game's activity and hands SdkManager this activity, one channel, one login and one
 * pay component and the channel name, then starts the SDK. Each lifecycle callback after that runs
 * the framework's own handling through super first, then passes the same call and arguments on to
 * SdkManager.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import com.netease.game.sdk.SdkManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: starts the HwJoke channel's components and forwards the activity's
 * lifecycle to SdkManager.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * AppActivityTest expects SdkManager.getChannelName to return exactly this value.
     */
    public static final String CHANNEL = "hwjoke";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init receives the activity, the three components and CHANNEL before initSdk runs.
        // AppActivityTest checks that afterwards SdkManager reports this activity, "hwjoke" and
        // the three component types.
        SdkManager.init(this, new QuickChannelComponent(), new QuickLoginComponent(), new QuickPayComponent(), CHANNEL);
        SdkManager.initSdk();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkManager.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkManager.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkManager.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Because super comes first, the activity has handled the result before the SDK components
        // are given it.
        super.onActivityResult(requestCode, resultCode, data);
        SdkManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkManager.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SdkManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
