/*
 * Holds one channel, login and pay component, plus the game activity and channel name, in static
 * fields, and forwards game-facing and lifecycle calls to them. init must run first to store these
 * values. initSdk then starts the channel, login and pay components in that order, and the pay
 * component receives the stored activity and channel name. Most forwarding methods use the
 * components without a null check, so they need init beforehand. createQRImage, LaunchMiniProgram,
 * share and onRequestPermissionsResult instead do nothing while no channel component is set.
 */
package com.netease.game.sdk;

import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class SdkManager {
	//获取主SDK功能接口
	private static ChannelComponent channelComponent;
	private static LoginComponent loginComponent;
	private static PayComponent payComponent;
	private static String mChannel;

	private static Cocos2dxActivity context;

	public static ChannelComponent getChannelComponent() {
		return channelComponent;
	}
	public static LoginComponent getLoginComponent() {
		return loginComponent;
	}
	public static PayComponent getPayComponent() {
		return payComponent;
	}

	public static String getChannelName() {
		return mChannel;
	}

	public static Cocos2dxActivity getContext(){
		return context;
	}

	/**
	 * Only stores the references and starts no component until initSdk runs; calling it again
	 * replaces all five values.
	 */
	public static void init(Cocos2dxActivity ctx,
	                        ChannelComponent channel,
                            LoginComponent login,
                            PayComponent pay,String chn){
		context = ctx;
		channelComponent = channel;
		loginComponent = login;
		payComponent = pay;
		mChannel = chn;
	}

	/**
	 * Needs init first, because a null component throws here and the pay component's init gets the
	 * stored activity and channel name.
	 */
	public static void initSdk(){
		channelComponent.init();
		loginComponent.init();
		payComponent.init(context, mChannel);
	}

	// Channel Component
	static public boolean isThirdLoginChannel() {
		return channelComponent.isThirdLoginChannel();
	}

	static public boolean isThirdPayChannel() {
		return channelComponent.isThirdPayChannel();
	}

	//渠道是否游客可以支付
	static public boolean isThirdVisitorCanPay(){
		return channelComponent.isThirdVisitorCanPay();
	}

	static public String getMode() {
		return channelComponent.getMode();
	}

	static public void userIdentity(JSONObject args) {
		channelComponent.userIdentity(args);
	}

	// Login Component
	public static void registerLoginListener(JSONObject args) {
		loginComponent.registerLoginListener(args);
	}

	public static void registerLogoutListener(JSONObject args) {
		loginComponent.registerLogoutListener(args);
	}

	public static void autoLogin(JSONObject args) { loginComponent.autoLogin(args);}

	public static void login(JSONObject args){
		loginComponent.login(args);
	}

	public static void logout(JSONObject args) {
		loginComponent.logout(args);
	}
	/**
	 * logout后的响应操作
	 * */
	public static void logoutFinishedNotify(JSONObject args){
		loginComponent.logoutFinishedNotify(args);
	}

	public static void openBind(JSONObject args){
		loginComponent.openBind(args);
	}

	/**
	 * 登录成功通知
	 * */
	public static void loginSuccessNotify(JSONObject args){
		loginComponent.loginSuccessNotify(args);
	}

	/**
	 * 登录失败通知
	 * */
	public static void loginFailNotify(JSONObject args) {loginComponent.loginFailNotify(args); }

	// Pay Component
	public static void registerAllProduct(JSONObject args) {
		payComponent.registerAllProduct(args);
	}

	/**
	 * 生成二维码
	 * */
	public static void createQRImage(JSONObject args){
		// Skipped rather than throwing when init has not supplied a channel component.
		if (channelComponent != null){
			channelComponent.createQRImage(args);
		}
	}

	public static void LaunchMiniProgram(JSONObject args){
		if (channelComponent != null){
			channelComponent.LaunchMiniProgram(args);
		}
	}

	public static void share(JSONObject args){
		if (channelComponent != null){
			channelComponent.share(args);
		}
	}

	public static void openPay(JSONObject args){
		payComponent.openPay(args);
	}
	public static void aliPay(JSONObject args) {payComponent.aliPay(args);}
	public static void paySuccessNotify(JSONObject args){
		payComponent.paySuccessNotify(args);
	}

	public static void payFailNotify(JSONObject args){
		payComponent.payFailNotify(args);
	}



	// Channel Component
	public static void onExit(JSONObject args) {
		channelComponent.onExit(args);
	}

	public static void showPrivace(JSONObject args) {
		channelComponent.showPrivace(args);
	}

	/**
	 * Results go to the login, pay and channel components in that order, and each one receives
	 * every request code, including codes it did not start.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data){
		loginComponent.onActivityResult(requestCode, resultCode, data);
		payComponent.onActivityResult(requestCode, resultCode, data);
		channelComponent.onActivityResult(requestCode, resultCode, data);
	}

	public static void onNewIntent(Intent data){
		channelComponent.onNewIntent(data);
	}

	/**
	 * Start, restart and new-intent events go only to the channel component, unlike the resume,
	 * pause, stop and destroy events below.
	 */
	public static void onStart(){
		channelComponent.onStart();
	}

	public static void onRestart(){
		channelComponent.onRestart();
	}

	public static void onResume(){
		loginComponent.onResume();
		payComponent.onResume();
		channelComponent.onResume();
	}

	public static void onPause(){
		loginComponent.onPause();
		payComponent.onPause();
		channelComponent.onPause();
	}

	/**
	 * The channel component is told last, so login and pay teardown runs first even when the
	 * channel's onDestroy ends the process.
	 */
	public static void onDestroy(){
		loginComponent.onDestroy();
		payComponent.onDestroy();
		channelComponent.onDestroy();
	}

	public static void onStop(){
		loginComponent.onStop();
		payComponent.onStop();
		channelComponent.onStop();
	}

	// End Lifecycle functions

	private static String mSdkPayVersion;
	/**
	 * Null until SetPaySDKVersion is called, since nothing else in this class sets it.
	 */
	public static String GetPaySDKVersion() {
		return mSdkPayVersion;
	}
	/**
	 * 设置支付SDK版本
	 * */
	public static void SetPaySDKVersion(String ver) {
		mSdkPayVersion = ver;
	}

	/**
	 * 请求权限返回
	 * */
	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
		if (channelComponent != null){
			channelComponent.onRequestPermissionsResult(requestCode,permissions,grantResults);
		}
	}

	private static int appID;

	/**
	 * Zero until setAppID is called; the Quick login and pay components read this value when
	 * calling the SDK.
	 */
	public static int getAppID() {
		return appID;
	}

	public static void setAppID(int appID) {
		SdkManager.appID = appID;
	}
}
