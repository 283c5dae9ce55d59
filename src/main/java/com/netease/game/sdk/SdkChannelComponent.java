package com.netease.game.sdk;

import android.content.Intent;

import org.json.JSONObject;

/**
 * Base of a channel whose login and pay go through its own SDK. The calls a channel doesn't offer
 * and the lifecycle calls are accepted and do nothing.
 */
public abstract class SdkChannelComponent implements ChannelComponent {
	@Override
	public void init() {}

	@Override
	public boolean isThirdLoginChannel() {
		return true;
	}

	@Override
	public boolean isThirdPayChannel() {
		return true;
	}

	@Override
	public boolean isThirdVisitorCanPay() {
		return false;
	}

	@Override
	public String getMode() {
		return "0";
	}

	@Override
	public void userIdentity(JSONObject args) {}

	@Override
	public void createQRImage(JSONObject args) {}

	@Override
	public void LaunchMiniProgram(JSONObject args) {}

	@Override
	public void share(JSONObject args) {}

	@Override
	public void onExit(JSONObject args) {}

	@Override
	public void showPrivace(JSONObject args) {}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	@Override
	public void onNewIntent(Intent data) {}

	@Override
	public void onStart() {}

	@Override
	public void onRestart() {}

	@Override
	public void onResume() {}

	@Override
	public void onPause() {}

	@Override
	public void onDestroy() {}

	@Override
	public void onStop() {}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
