package com.netease.game.sdk;

import android.content.Intent;

import org.cocos2dx.utils.PSJNIHelper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of a channel's login. The channel opens its SDK's login in login(args) and reports the
 * result with onLoginSuccess; onLogout tells the game the player is logged out.
 */
public abstract class SdkLoginComponent implements LoginComponent {
	private String loginListener;
	private String logoutListener;

	@Override
	public void init() {}

	@Override
	public void registerLoginListener(JSONObject args) {
		loginListener = args.optString("listener");
		PSJNIHelper.retainFunction(loginListener);
	}

	@Override
	public void registerLogoutListener(JSONObject args) {
		logoutListener = args.optString("listener");
		PSJNIHelper.retainFunction(logoutListener);
	}

	@Override
	public void autoLogin(JSONObject args) {
		login(args);
	}

	@Override
	public void logout(JSONObject args) {
		onLogout();
	}

	@Override
	public void logoutFinishedNotify(JSONObject args) {}

	@Override
	public void openBind(JSONObject args) {}

	@Override
	public void loginSuccessNotify(JSONObject args) {}

	@Override
	public void loginFailNotify(JSONObject args) {}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	@Override
	public void onResume() {}

	@Override
	public void onPause() {}

	@Override
	public void onDestroy() {}

	@Override
	public void onStop() {}

	/**
	 * Hands the login listener the player's uid, token and user name. Nothing is sent before a
	 * login listener is registered.
	 */
	protected void onLoginSuccess(String uid, String token, String userName) {
		if (loginListener == null)
			return;
		JSONObject ret = new JSONObject();
		try {
			ret.putOpt("listener", loginListener);
			ret.putOpt("uid", uid);
			ret.putOpt("token", token);
			ret.putOpt("userName", userName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PSJNIHelper.callLuaFunction(ret);
	}

	/**
	 * Calls the logout listener, once it is registered.
	 */
	protected void onLogout() {
		if (logoutListener == null)
			return;
		JSONObject ret = new JSONObject();
		try {
			ret.putOpt("listener", logoutListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PSJNIHelper.callLuaFunction(ret);
	}
}
