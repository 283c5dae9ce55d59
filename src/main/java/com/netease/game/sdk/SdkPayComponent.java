package com.netease.game.sdk;

import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

/**
 * Base of a channel's pay. The channel sends each order to its SDK in openPay(args); the other
 * calls are accepted and do nothing.
 */
public abstract class SdkPayComponent implements PayComponent {
	protected Cocos2dxActivity context;
	protected String channel;

	@Override
	public void init(Cocos2dxActivity context, String channel) {
		this.context = context;
		this.channel = channel;
	}

	@Override
	public void registerAllProduct(JSONObject args) {}

	@Override
	public void aliPay(JSONObject args) {}

	@Override
	public void paySuccessNotify(JSONObject args) {}

	@Override
	public void payFailNotify(JSONObject args) {}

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
}
