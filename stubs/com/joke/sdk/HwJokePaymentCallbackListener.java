// Stand-in for the HwJoke SDK's payment callback (a billing service that no registry serves).
package com.joke.sdk;

public interface HwJokePaymentCallbackListener {
    void onPaymentSuccess(int code, String message, String orderNo);

    void onPaymentError(int code, String message, String orderNo);

    void onPayCancel(String orderNo);
}
