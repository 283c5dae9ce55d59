/*
 * Pay component that turns a game payment request into an SDK payment bundle and sends the outcome
 * back to a Lua callback. openPay records the callback's name. Whichever SDK callback fires first
 * calls paySucc or payFail, which build a result object carrying that name and then clear it. Only
 * one pending payment is tracked at a time, since each openPay replaces the stored name.
 */
package org.cocos2dx.lua;

import android.os.Bundle;
import android.util.Log;

import com.joke.sdk.HwJokeApi;
import com.joke.sdk.HwJokePaymentCallbackListener;
import com.netease.game.sdk.SdkManager;
import com.netease.game.sdk.SdkPayComponent;

import org.cocos2dx.utils.PSJNIHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickPayComponent extends SdkPayComponent {


    private void payFail(boolean isCancel, String cpOrderId){
        // A cleared listener means the result was already delivered, so later callbacks for the
        // same payment are dropped.
        if (listener == null)
            return;
        JSONObject ret = new JSONObject();
        try{
            if (isCancel){
                // isCancel is added only for a user cancel, so an SDK error result leaves it out.
                ret.putOpt("isCancel",1);
            }

            // putOpt skips null values, so a null order number leaves cpOrderID out of the result.
            ret.putOpt("cpOrderID",cpOrderId);
            ret.putOpt("listener", listener);
        }catch (JSONException e){
            e.printStackTrace();
        }
        PSJNIHelper.callLuaFunction(ret);
        listener = null;
    }
    private void paySucc(String sdkOrderId, String cpOrderId, String extrasParams){
        if (listener == null){
            return;
        }
        JSONObject ret = new JSONObject();
        try{
            ret.putOpt("isSuccess",1);
            ret.putOpt("listener", listener);
            ret.putOpt("sdkOrderID",sdkOrderId);
            ret.putOpt("cpOrderID",cpOrderId);
            ret.putOpt("extrasParams",extrasParams);
        }catch (JSONException e){
            e.printStackTrace();
        }
        PSJNIHelper.callLuaFunction(ret);
        // Clearing the listener after the call means each openPay delivers at most one result.
        listener = null;
    }

    private String listener;
    @Override
    public void openPay(JSONObject args){
        // A missing listener key gives an empty name, which still passes the null checks in
        // paySucc and payFail.
        listener = args.optString("listener");
        PSJNIHelper.retainFunction(listener);
        String rid = args.optString("rid");
        String uid = args.optString("uid");
        String orderId = args.optString("orderId");
        // optInt gives 0 for a missing amount, which becomes "0" in totalAmount, while 600 becomes
        // "600".
        int amount = args.optInt("amount");
        int count = args.optInt("count");
        String rmb = args.optString("rmb");
        String productDesc = args.optString("productDesc");
        String rechargeId = args.optString("rechargeId");
        String yyId = args.optString("yyID");
        String csvId = args.optString("csvID");
        String skey = args.optString("skey");
        String roleId = args.optString("roleId");
        String vip = args.optString("vip");
        String roleLevel = args.optString("roleLevel");
        String roleName = args.optString("roleName");
        String createtime = args.optString("createtime");
        String area = args.optString("area");
        String area_id = args.optString("area_id");

        Bundle bundle = new Bundle();
        bundle.putString("productName", productDesc);
        bundle.putString("totalAmount", "" + amount);
        bundle.putString("gameOrderNo", orderId);
        bundle.putString("roleName", roleName);
        bundle.putString("serviceName", area);
        bundle.putString("serviceId", area_id);
        bundle.putString("roleId",roleId);
        // The attach string carries the game's own ids; rechargeId goes under the key pid, and
        // yyID and csvID go in lower case.
        JSONObject attachData = new JSONObject();
        try{
            attachData.putOpt("uid",uid);
            attachData.putOpt("rid",rid);
            attachData.putOpt("skey",skey);
            attachData.putOpt("pid",rechargeId);
            attachData.putOpt("yyid",yyId);
            attachData.putOpt("csvid",csvId);
        }catch (JSONException e){
            e.printStackTrace();
        }
        bundle.putString("attach", attachData.toString());

        HwJokeApi.newInstance().bmPay280Activity(SdkManager.getContext(), SdkManager.getAppID(), bundle, new HwJokePaymentCallbackListener() {
            @Override
            public void onPaymentSuccess(int code, String message, String orderNo) {
                Log.i("bmpay", "支付回调onPaymentSuccess： code = " + code + ", message = " + message + ", orderNo = " + orderNo);
                // The SDK order number fills both the SDK and game order ids, and the message is
                // passed as extrasParams.
                paySucc(orderNo,orderNo,message);
            }

            @Override
            public void onPaymentError(int code, String message, String orderNo) {
                Log.i("bmpay", "支付回调onPaymentError： code = " + code + ", message = " + message + ", orderNo = " + orderNo);
                payFail(false,orderNo);
            }

            @Override
            public void onPayCancel(String orderNo) {
                Log.i("bmpay", "支付回调onPayCancel： orderNo = " + orderNo);
                payFail(true,orderNo);

            }
        });
    }
}
