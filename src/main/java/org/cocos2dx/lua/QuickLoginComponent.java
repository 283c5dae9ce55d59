/*
 * Login component that opens the SDK login dialog, keeps the returned user id, and reports game
 * role details tagged with that id. init registers an account-switch handler that acknowledges the
 * switch to the SDK before signalling a logout to the base class.
 */
package org.cocos2dx.lua;

import android.os.Bundle;
import android.util.Log;

import com.joke.bamenshenqi.hostandpluginnews.BMSwitchAccountCallBackListener;
import com.joke.bamenshenqi.hostandpluginnews.BMSwitchResultListener;
import com.joke.sdk.HwJokeApi;
import com.joke.sdk.HwJokeLoginCallbackListener;
import com.netease.game.sdk.SdkLoginComponent;
import com.netease.game.sdk.SdkManager;

import org.json.JSONObject;

public class QuickLoginComponent extends SdkLoginComponent {
    /**
     * Static and set only on login success, so role reports sent before any login carry 0.
     */
    private static int sdkUid;

    @Override
    public void init(){
        HwJokeApi.bmAccountSwitch280(new BMSwitchAccountCallBackListener() {
            @Override
            public void onBmSwitchAccount(BMSwitchResultListener bmSwitchResultListener) {
                if (bmSwitchResultListener != null) {
                    // The switch is confirmed before onLogout is called, and a null result
                    // listener skips both steps.
                    bmSwitchResultListener.onSwitchSuccess();
                    onLogout();
                }
            }
        });
    }

    @Override
    public void loginSuccessNotify(JSONObject args) {
        // optString gives an empty string for any missing key, so every report field is present
        // even when the game leaves it out.
        String roleId = args.optString("roleId");
        String roleName = args.optString("roleName");
        String roleLevel = args.optString("roleLevel");
        String area = args.optString("area");
        String area_id = args.optString("area_id");
        Bundle bundle = new Bundle();
        bundle.putString("report_game_role",roleName);
        bundle.putString("report_game_roleId",roleId);
        bundle.putString("report_game_level",roleLevel);
        bundle.putString("report_game_service",area);
        bundle.putString("report_game_serviceid",area_id);
        bundle.putString("report_game_userId",""+sdkUid);
        HwJokeApi.reportGameUserInfo(SdkManager.getContext(),bundle);
    }

    @Override
    public void login(JSONObject args) {
        // Relies on the app id stored by the channel component's init.
        HwJokeApi.newInstance().bmLogin280Dialog(SdkManager.getContext(), SdkManager.getAppID(), new HwJokeLoginCallbackListener() {
            @Override
            public void onLoginSuccess(Bundle bundle) {
                // Missing values fall back to uid 0 and an empty token and name; the uid is passed
                // on as decimal text, so 12345 becomes "12345".
                int uid = bundle.getInt("com.joke.hwsdk.UID", 0);
                String userToken = bundle.getString("com.joke.hwsdk.TOKEN", "");
                String userName = bundle.getString("com.joke.hwsdk.userName", "");
                Log.i("bmlogin", "登录成功：userId = " + uid);
                sdkUid = uid;
                QuickLoginComponent.this.onLoginSuccess("" + uid,userToken,userName);
            }
        });
    }

    private void setUserInfo(){

    }

}
