// Stand-in for the HwJoke SDK (a sign-in and billing service that no registry serves). It logs
// what the game hands it. Its screens are played by calls: signIn for the player signing in on
// the open login dialog, switchAccount for the player switching account. Pay answers at once:
// unpaid, unless a test's own setPayAnswer call says otherwise.
package com.joke.sdk;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.joke.bamenshenqi.hostandpluginnews.BMSwitchAccountCallBackListener;
import com.joke.bamenshenqi.hostandpluginnews.BMSwitchResultListener;

public class HwJokeApi {
    private static final String TAG = "HwJokeApi";
    public static final int UNPAID = 0, PAID = 1, CANCELLED = 2;

    private static BMSwitchAccountCallBackListener switchListener;
    private static HwJokeLoginCallbackListener loginListener;
    private static HwJokePaymentCallbackListener paymentListener;
    private static String orderNo;
    private static int payAnswer = UNPAID;

    public static HwJokeApi newInstance() {
        return new HwJokeApi();
    }

    public void init(Context context, int appId) {
        Log.i(TAG, "init appId=" + appId);
    }

    public static void bmAccountSwitch280(BMSwitchAccountCallBackListener listener) {
        Log.i(TAG, "account switch listener registered");
        switchListener = listener;
    }

    public void bmLogin280Dialog(Context context, int appId, HwJokeLoginCallbackListener listener) {
        Log.i(TAG, "login dialog open, appId=" + appId);
        loginListener = listener;
    }

    public static void reportGameUserInfo(Context context, Bundle bundle) {
        Log.i(TAG, "report " + bundle);
    }

    public void bmPay280Activity(Context context, int appId, Bundle bundle, HwJokePaymentCallbackListener listener) {
        Log.i(TAG, "pay appId=" + appId + " " + bundle);
        paymentListener = listener;
        orderNo = bundle.getString("gameOrderNo");
        answerPayment();
    }

    public static void exitSdk(Context context) {
        Log.i(TAG, "exit");
    }

    /** The player signs in on the open login dialog. */
    public static void signIn(int uid, String token, String userName) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.joke.hwsdk.UID", uid);
        bundle.putString("com.joke.hwsdk.TOKEN", token);
        bundle.putString("com.joke.hwsdk.userName", userName);
        loginListener.onLoginSuccess(bundle);
    }

    /** The player switches account in the SDK. */
    public static void switchAccount() {
        switchListener.onBmSwitchAccount(new BMSwitchResultListener() {
            @Override
            public void onSwitchSuccess() {
                Log.i(TAG, "switch succeeded");
            }
        });
    }

    /** Only a test's own call sets the answer of later payments. */
    public static void setPayAnswer(int answer) {
        payAnswer = answer;
    }

    /** Answers the last order; the SDK may answer it again, as a late callback would. */
    public static void answerPayment() {
        if (payAnswer == PAID) {
            paymentListener.onPaymentSuccess(0, "paid", orderNo);
        } else if (payAnswer == CANCELLED) {
            paymentListener.onPayCancel(orderNo);
        } else {
            paymentListener.onPaymentError(-1, "unpaid", orderNo);
        }
    }
}
