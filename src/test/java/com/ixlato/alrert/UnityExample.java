package com.ixlato.alrert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

// Plays the game's part: asks for consent with the values given on the command line and presses the
// button labelled -Dpress. What the game receives is the line that the UnityPlayer stand-in prints.
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlrertManager.AnalyticsRequest(activity, System.getProperty("description"),
                System.getProperty("agree"), System.getProperty("disagree"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("Message: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        Button agree = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button disagree = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        System.out.println("Buttons: " + agree.getText() + " | " + disagree.getText());
        String press = System.getProperty("press");
        if (agree.getText().toString().equals(press)) {
            agree.performClick();
        } else if (disagree.getText().toString().equals(press)) {
            disagree.performClick();
        }
        ShadowLooper.idleMainLooper();
        System.out.println("Dialog showing: " + dialog.isShowing());
    }
}
