package com.netease.game.sdk;

import android.content.Intent;

import org.json.JSONObject;

/**
 * The login part of the SDK. Results go back to the Lua listeners that the register calls name.
 */
public interface LoginComponent {
	void init();

	void registerLoginListener(JSONObject args);

	void registerLogoutListener(JSONObject args);

	void autoLogin(JSONObject args);

	void login(JSONObject args);

	void logout(JSONObject args);

	void logoutFinishedNotify(JSONObject args);

	void openBind(JSONObject args);

	void loginSuccessNotify(JSONObject args);

	void loginFailNotify(JSONObject args);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onResume();

	void onPause();

	void onDestroy();

	void onStop();
}
