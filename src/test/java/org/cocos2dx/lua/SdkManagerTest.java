/*
 * Drives the started app's SdkManager the way the game's Lua side does, and checks what reaches
 * Lua and the HwJoke SDK. Both are read back from Robolectric's captured log. Messages under the
 * tag Cocos2dxLuaJavaBridge are what the Lua functions received, and messages under HwJokeApi are
 * what the SDK was handed. Each test starts a fresh AppActivity, and afterwards the pay answer
 * goes back to unpaid.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.joke.sdk.HwJokeApi;
import com.netease.game.sdk.SdkManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The game's Lua calls, made on the started app through SdkManager as Lua makes them. */
@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    @Before
    public void start() {
        // Starting the activity runs SdkManager.init and initSdk, so the Quick components are in
        // place before each test's calls.
        Robolectric.setupActivity(AppActivity.class);
    }

    @After
    public void unpaid() {
        // setPayAnswer changes static state in HwJokeApi that outlives a single test. Resetting it
        // keeps one test's answer out of the next.
        HwJokeApi.setPayAnswer(HwJokeApi.UNPAID);
    }

    /** What the game's Lua functions received, in order. */
    private static List<String> luaCalls() {
        List<String> calls = new ArrayList<>();
        // Each message has the form "listener <- json", as the expected values below show. A tag
        // with no entries gives an empty list.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
            calls.add(item.msg);
        }
        return calls;
    }

    /** The last thing the SDK was handed. */
    private static String lastSdkLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HwJokeApi");
        // This throws IndexOutOfBoundsException when the SDK has logged nothing, so tests call it
        // only after a call that logs.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void channelQueriesAnswerForThisChannel() {
        assertTrue(SdkManager.isThirdLoginChannel());
        assertTrue(SdkManager.isThirdPayChannel());
        // The three answers match SdkChannelComponent's defaults of true, true and false.
        assertFalse(SdkManager.isThirdVisitorCanPay());
    }

    @Test
    public void callsThisChannelLeavesToTheBaseAreAccepted() throws Exception {
        JSONObject args = new JSONObject("{}");
        SdkManager.userIdentity(args);
        SdkManager.createQRImage(args);
        SdkManager.LaunchMiniProgram(args);
        SdkManager.share(args);
        SdkManager.showPrivace(args);
        SdkManager.openBind(args);
        SdkManager.logoutFinishedNotify(args);
        SdkManager.loginFailNotify(args);
        SdkManager.registerAllProduct(args);
        SdkManager.aliPay(args);
        SdkManager.paySuccessNotify(args);
        SdkManager.payFailNotify(args);
        // An empty list shows that none of the twelve calls reached a Lua function.
        assertEquals(List.of(), luaCalls());
    }

    @Test
    public void signInReachesTheLuaLoginListener() throws Exception {
        SdkManager.registerLoginListener(new JSONObject("{\"listener\":\"onLogin\"}"));
        SdkManager.login(new JSONObject("{}"));
        // signIn answers the login dialog that login opened. The uid goes in as the int 1001 and
        // reaches Lua as the string "1001".
        HwJokeApi.signIn(1001, "tok", "Alice");

        assertEquals(List.of("onLogin <- {\"listener\":\"onLogin\",\"uid\":\"1001\",\"token\":\"tok\",\"userName\":\"Alice\"}"),
                luaCalls());
    }

    @Test
    public void accountSwitchAndLogoutReachTheLuaLogoutListener() throws Exception {
        SdkManager.registerLogoutListener(new JSONObject("{\"listener\":\"onLogout\"}"));
        HwJokeApi.switchAccount();
        assertEquals("switch succeeded", lastSdkLog());
        SdkManager.logout(new JSONObject("{}"));

        String call = "onLogout <- {\"listener\":\"onLogout\"}";
        // The account switch and the explicit logout each call the logout listener once, so the
        // same message is expected twice.
        assertEquals(List.of(call, call), luaCalls());
    }

    @Test
    public void roleReportAfterAutoLoginCarriesTheLastUidAndBlanksForMissingKeys() throws Exception {
        SdkManager.autoLogin(new JSONObject("{}"));
        HwJokeApi.signIn(42, "t", "Bob");
        // Only the role keys are given. The report is expected to carry the uid from the sign-in
        // and empty values for service and serviceid.
        SdkManager.loginSuccessNotify(new JSONObject("{\"roleId\":\"r9\",\"roleName\":\"Hero\",\"roleLevel\":\"12\"}"));

        String report = lastSdkLog();
        assertTrue(report, report.contains("report_game_userId=42"));
        assertTrue(report, report.contains("report_game_roleId=r9"));
        // The regex requires the key to open the bundle text or follow a space, and to be followed
        // directly by a comma or closing brace, which means its value is empty.
        assertTrue(report, report.matches(".*[ {]report_game_service=[,}].*"));
        assertTrue(report, report.matches(".*[ {]report_game_serviceid=[,}].*"));
    }

    @Test
    public void unpaidOrderReachesItsListenerOnceWithTheOrderBundleSent() throws Exception {
        SdkManager.openPay(new JSONObject("{\"listener\":\"onPay\",\"orderId\":\"O-1\",\"amount\":600,\"rechargeId\":\"P6\",\"uid\":\"7\"}"));
        String order = lastSdkLog();
        assertTrue(order, order.contains("gameOrderNo=O-1"));
        assertTrue(order, order.contains("totalAmount=600"));
        // attach carries the order's uid, rechargeId as pid, and empty strings for the keys not
        // given, in this fixed order.
        assertTrue(order, order.contains("attach={\"uid\":\"7\",\"rid\":\"\",\"skey\":\"\",\"pid\":\"P6\",\"yyid\":\"\",\"csvid\":\"\"}"));

        // This answers the same order a second time, as a late callback would. A single Lua call
        // in total shows the repeat is not passed on, and the unpaid message carries neither
        // isSuccess nor isCancel.
        HwJokeApi.answerPayment();

        assertEquals(List.of("onPay <- {\"cpOrderID\":\"O-1\",\"listener\":\"onPay\"}"), luaCalls());
    }

    @Test
    public void paidAndCancelledOrdersSayWhichTheyWere() throws Exception {
        HwJokeApi.setPayAnswer(HwJokeApi.PAID);
        SdkManager.openPay(new JSONObject("{\"listener\":\"onPay\",\"orderId\":\"O-2\"}"));
        HwJokeApi.setPayAnswer(HwJokeApi.CANCELLED);
        // An order without a listener is still answered, to the listener "".
        SdkManager.openPay(new JSONObject("{\"orderId\":\"O-3\"}"));

        // HwJokeApi answers with the game's own order number, so sdkOrderID and cpOrderID both
        // read O-2, and the SDK's message arrives as extrasParams. The cancelled order carries
        // isCancel 1 instead.
        assertEquals(List.of("onPay <- {\"isSuccess\":1,\"listener\":\"onPay\",\"sdkOrderID\":\"O-2\",\"cpOrderID\":\"O-2\",\"extrasParams\":\"paid\"}",
                " <- {\"isCancel\":1,\"cpOrderID\":\"O-3\",\"listener\":\"\"}"), luaCalls());
    }

    @Test
    public void exitAsksAndCancelOnlyClosesTheDialog() throws Exception {
        // onExit is expected to open an alert dialog whose title and message are checked as shown
        // text.
        SdkManager.onExit(new JSONObject("{}"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", Shadows.shadowOf(dialog).getTitle().toString());
        assertEquals("是否退出游戏?", Shadows.shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        // The SDK's last log line is still the one from registering the switch listener at
        // start-up, so cancelling handed the SDK nothing, exitSdk included.
        assertEquals("account switch listener registered", lastSdkLog());
    }
}
