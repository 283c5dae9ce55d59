package com.netease.game.sdk;

import android.content.Intent;

import org.json.JSONObject;

/**
 * The channel's part of the SDK: its queries, the calls it offers the game and the activity's
 * lifecycle.
 */
public interface ChannelComponent {
	void init();

	boolean isThirdLoginChannel();

	boolean isThirdPayChannel();

	boolean isThirdVisitorCanPay();

	String getMode();

	void userIdentity(JSONObject args);

	void createQRImage(JSONObject args);

	void LaunchMiniProgram(JSONObject args);

	void share(JSONObject args);

	void onExit(JSONObject args);

	void showPrivace(JSONObject args);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onNewIntent(Intent data);

	void onStart();

	void onRestart();

	void onResume();

	void onPause();

	void onDestroy();

	void onStop();

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
