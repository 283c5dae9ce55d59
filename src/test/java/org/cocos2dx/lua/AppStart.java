/*
 * Runs the app off a device. main runs this class's one test through JUnit, optionally naming a
 * script file first, and exits with 0 or 2. The test starts AppActivity and prints what SdkManager
 * holds. It then reads the script line by line, each line a dotted name and an optional argument:
 * activity lines drive the lifecycle controller, update opens the update dialog, dialog clicks a
 * shown text, and SdkManager or player-act lines call a static method through reflection. The main
 * looper is idled after each line.
 */
package org.cocos2dx.lua;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.joke.sdk.HwJokeApi;
import com.netease.game.sdk.SdkManager;

import hw.jokebm.UpdateDialog;
import hw.jokebm.d;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;

/**
 * The app's start here: launches AppActivity under Robolectric, prints the app's log, then plays
 * the game's Lua side and the player from a script of one call a line (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final Set<String> PLAYER_ACTS = Set.of("signIn", "switchAccount");

    public static void main(String[] args) {
        if (args.length > 0) {
            // The path reaches the test through a system property, because JUnitCore.runClasses
            // takes only classes and no arguments.
            System.setProperty("lua.script", args[0]);
        }
        List<Failure> failures = JUnitCore.runClasses(AppStart.class).getFailures();
        for (Failure failure : failures) {
            System.out.println(failure.getTrace());
        }
        // Robolectric's main looper thread would keep this process alive.
        System.exit(failures.isEmpty() ? 0 : 2);
    }

    @Test
    public void start() throws Exception {
        // Sending Android log output to stdout puts the app's Log calls, including the HwJokeApi
        // ones, into the printed run.
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        System.out.println("started: channel=" + SdkManager.getChannelName() + " appID=" + SdkManager.getAppID()
                + " activity=" + SdkManager.getContext() + " components=" + SdkManager.getChannelComponent()
                + ", " + SdkManager.getLoginComponent() + ", " + SdkManager.getPayComponent());
        String script = System.getProperty("lua.script");
        // With no script, the run ends after the start-up line.
        if (script == null) {
            return;
        }
        for (String line : Files.readAllLines(Paths.get(script))) {
            // Skipping these lines lets a script hold comments and spacing.
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // The first space separates the call from its argument, and the argument may itself
            // hold spaces. For example, "update 2.1.0 <b>Faster</b> login" gives the name update
            // and the argument "2.1.0 <b>Faster</b> login", which is split again below into
            // version and notes.
            String[] call = line.trim().split(" ", 2);
            String arg = call.length > 1 ? call[1] : "";
            String[] name = call[0].split("\\.");
            if (name[0].equals("activity")) {
                // A line such as activity.pause calls the controller's no-argument pause by name.
                // Any argument on the line is ignored.
                app.getClass().getMethod(name[1]).invoke(app);
            } else if (name[0].equals("update")) {
                String[] update = arg.split(" ", 2);
                // A version given with no notes leaves the notes empty.
                d.a().a(update[0], update.length > 1 ? update[1] : "");
                new UpdateDialog(app.get(), result -> System.out.println("update callback: " + result)).show();
            } else if (name[0].equals("dialog")) {
                ShadowLooper.idleMainLooper();
                Dialog dialog = ShadowDialog.getLatestDialog();
                System.out.println("dialog showing=" + dialog.isShowing());
                // The argument is the button's shown text. When no shown text matches, nothing is
                // clicked, and the printed texts show what was there.
                View button = find(dialog.getWindow().getDecorView(), arg);
                if (button != null) {
                    button.performClick();
                }
            } else if (name[0].equals("SdkManager") || PLAYER_ACTS.contains(name[1])) {
                // Names in PLAYER_ACTS go to HwJokeApi whatever their prefix, so "player.signIn
                // 1001 tok Alice" calls HwJokeApi.signIn.
                invoke(name[0].equals("SdkManager") ? SdkManager.class : HwJokeApi.class, name[1], arg);
            } else {
                throw new IllegalArgumentException("unknown call " + call[0]);
            }
            // Idling after every line runs whatever the call posted to the main thread before the
            // next line is read.
            ShadowLooper.idleMainLooper();
        }
    }

    /** Prints the texts shown under view and returns the one that reads text. */
    private static View find(View view, String text) {
        // found keeps the first match in tree order while the loop carries on, so every shown text
        // under the view is still printed.
        View found = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = find(((ViewGroup) view).getChildAt(i), text);
                found = found != null ? found : child;
            }
        } else if (view instanceof TextView && view.isShown()) {
            String shown = ((TextView) view).getText().toString();
            System.out.println("  [" + shown + "] " + view.getWidth() + "x" + view.getHeight());
            found = shown.equals(text) ? view : null;
        }
        return found;
    }

    private static void invoke(Class<?> type, String name, String arg) throws Exception {
        for (Method method : type.getMethods()) {
            // The first static method that getMethods lists under this name is taken, whatever its
            // parameter count.
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())) {
                Class<?>[] params = method.getParameterTypes();
                // A one-parameter method gets the whole argument, spaces and all, so a JSON object
                // may contain spaces. Otherwise the argument is split on single spaces, one piece
                // per parameter in order; for example, "1001 tok Alice" fills signIn(int, String,
                // String).
                String[] values = params.length == 1 ? new String[] {arg} : arg.split(" ");
                Object[] args = new Object[params.length];
                for (int i = 0; i < params.length; i++) {
                    // Each piece is converted by its parameter's type: parsed as a JSONObject,
                    // parsed as an int through parseInt, or else passed as the string itself.
                    args[i] = params[i] == JSONObject.class ? new JSONObject(values[i])
                            : params[i] == int.class ? (Object) Integer.parseInt(values[i]) : values[i];
                }
                Object result = method.invoke(null, args);
                if (method.getReturnType() != void.class) {
                    System.out.println("  = " + result);
                }
                return;
            }
        }
        // An unknown name throws, which fails the test, so main prints the trace and exits with 2.
        throw new IllegalArgumentException("no call " + name);
    }
}
