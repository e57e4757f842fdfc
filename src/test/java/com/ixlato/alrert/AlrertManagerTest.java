/*
 * Checks AlrertManager's consent dialog under Robolectric by reading standard output, where
 * UnityPlayer.UnitySendMessage prints each message sent to the game. Each test starts with a fresh
 * activity showing the request. Either button should close it and send an AnalyticsResponse whose
 * value is "true" or "false", while back leaves it open and sends nothing.
 */
package com.ixlato.alrert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AlrertManagerTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Kept so restoreOut can put the real stream back; otherwise later tests would print into this
     * test's buffer.
     */
    private final PrintStream out = System.out;
    private AlertDialog dialog;

    @Before
    public void showRequest() {
        // Autoflush makes each println reach the buffer at once; this must happen before the
        // request so nothing printed while showing is lost.
        System.setOut(new PrintStream(printed, true));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlrertManager.AnalyticsRequest(activity, "Share stats?", "Yes", "No");
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @After
    public void restoreOut() {
        System.setOut(out);
    }

    private String pressed(int which) {
        dialog.getButton(which).performClick();
        // Runs queued main-thread work so dismissal and the message happen before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The trim drops println's line separator.
        return printed.toString().trim();
    }

    @Test
    public void agreeSendsTrue() {
        assertTrue(dialog.isShowing());
        assertEquals("Share stats?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("UnitySendMessage AndroidPluginManager ReceiveFromAndroid {\"sort\":\"AnalyticsResponse\",\"value\":\"true\"}",
                pressed(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void disagreeSendsFalse() {
        assertEquals("UnitySendMessage AndroidPluginManager ReceiveFromAndroid {\"sort\":\"AnalyticsResponse\",\"value\":\"false\"}",
                pressed(DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void backLeavesDialogAndSendsNothing() {
        dialog.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        // Compared untrimmed, so even an empty printed line fails the test.
        assertEquals("", printed.toString());
    }

    @Test
    public void sendToUnityForwardsUnchanged() {
        // The JSON keeps its own spacing, showing the text is passed on as is.
        AlrertManager.SendToUnity("{\"any\": 1}");
        assertEquals("UnitySendMessage AndroidPluginManager ReceiveFromAndroid {\"any\": 1}", printed.toString().trim());
    }
}
