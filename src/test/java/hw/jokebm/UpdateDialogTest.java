/*
 * Checks the update dialog under Robolectric. The show helper stores a version and notes in d's
 * shared instance and opens an UpdateDialog on a started AppActivity, with a callback that appends
 * each answer to answers. The tests read the dialog's views, check its content size against the
 * screen and check the answer each button gives. The last test checks that
 * UnhandledKeyListenerCaster returns a listener unchanged and throws ClassCastException for any
 * other object.
 */
package hw.jokebm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.LinearLayout;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private final List<Boolean> answers = new ArrayList<>();

    /**
     * The values go into d's one shared instance before the dialog is made, and each call replaces
     * whatever an earlier test left there.
     */
    private UpdateDialog show(String version, String notes) {
        d.a().a(version, notes);
        UpdateDialog dialog = new UpdateDialog(Robolectric.setupActivity(AppActivity.class), answers::add);
        dialog.show();
        return dialog;
    }

    @Test
    public void showsVersionAndNotesAndConfirmCallsBackTrue() {
        // The default screen is 320x470, portrait.
        UpdateDialog dialog = show("2.1.0", "<b>Faster</b> login");

        assertEquals("Gamekiller-SDK Update", dialog.titleView.getText().toString());
        assertEquals("V2.1.0", dialog.versionView.getText().toString());
        assertEquals("Faster login", dialog.contentView.getText().toString());
        LinearLayout.LayoutParams content = (LinearLayout.LayoutParams) dialog.contentView.getLayoutParams();
        // On the default 320x470 portrait screen the content is expected to be four fifths of the
        // width, 320 / 5 * 4 = 256, and a quarter of the height, 470 / 4 = 117 in integer
        // division.
        assertEquals(320 / 5 * 4, content.width);
        assertEquals(470 / 4, content.height);

        // Idling the main looper runs whatever the click posted before the test checks that the
        // dialog closed and passed true.
        dialog.confirmView.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(true), answers);
    }

    @Test
    public void landscapeEmptyUpdateAndCancelCallsBackFalse() {
        RuntimeEnvironment.setQualifiers("+land");
        UpdateDialog dialog = show("", "");

        assertEquals("", dialog.versionView.getText().toString());
        assertEquals("", dialog.contentView.getText().toString());
        LinearLayout.LayoutParams content = (LinearLayout.LayoutParams) dialog.contentView.getLayoutParams();
        // With "+land" the screen becomes 470x320, so the expected content is half the width, 235,
        // and a third of the height, 320 / 3 = 106.
        assertEquals(470 / 2, content.width);
        assertEquals(320 / 3, content.height);

        dialog.cancelView.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(false), answers);
    }

    @Test
    public void castKeepsAListenerAndRefusesAnythingElse() {
        View.OnUnhandledKeyEventListener listener = (view, event) -> false;
        assertSame(listener, UnhandledKeyListenerCaster.cast(listener));
        try {
            UnhandledKeyListenerCaster.cast(new Object());
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
