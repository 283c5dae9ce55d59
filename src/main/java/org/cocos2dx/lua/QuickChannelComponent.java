/*
 * Channel component that reads the product key and mode from the app's manifest metadata and
 * starts the SDK with that key. It ends the process on destroy or after a confirmed exit.
 */
package org.cocos2dx.lua;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.joke.sdk.HwJokeApi;
import com.netease.game.sdk.SdkChannelComponent;
import com.netease.game.sdk.SdkManager;

import org.json.JSONObject;

public class QuickChannelComponent extends SdkChannelComponent {
    private String productKey = "100036";
    private String mode = "0";
    final public static int REQUEST_READ_PHONE_STATE = 1;

    @Override
    public void init(){
        // If the metadata is missing or the lookup throws, the defaults 100036 and 0 stay in
        // place.
        try {
            PackageManager pm = SdkManager.getContext().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(SdkManager.getContext().getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null){
                productKey = appInfo.metaData.getString("productKey", "100036");
                mode = appInfo.metaData.getString("mode", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initNotifiers();
        // The key must be numeric or parseInt throws. The parsed integer is stored as the app id
        // that the login and pay components pass to the SDK, so this init has to run before their
        // SDK calls.
        SdkManager.setAppID(Integer.parseInt(productKey));
        HwJokeApi.newInstance().init(SdkManager.getContext(),Integer.parseInt(productKey));
    }

    @Override
    public String getMode() {
        return mode;
    }


    // 游戏退出时结束游戏进程
    @Override
    public void onDestroy(){
        System.exit(1);
    }

    @Override
    public void onExit(JSONObject args) {
        // Only the confirm button shuts the SDK down and exits with status 0; cancel just closes
        // the dialog.
        new AlertDialog.Builder(SdkManager.getContext()).setTitle("退出").setMessage("是否退出游戏?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HwJokeApi.exitSdk(SdkManager.getContext());
                        System.exit(0);
                    }
                }).setNegativeButton("取消", null).show();
    }


    private void initNotifiers() {

    }
}
