package com.netease.game.sdk;

import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

/**
 * The pay part of the SDK. Results go back to the Lua listener that each openPay names.
 */
public interface PayComponent {
	void init(Cocos2dxActivity context, String channel);

	void registerAllProduct(JSONObject args);

	void openPay(JSONObject args);

	void aliPay(JSONObject args);

	void paySuccessNotify(JSONObject args);

	void payFailNotify(JSONObject args);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onResume();

	void onPause();

	void onDestroy();

	void onStop();
}
