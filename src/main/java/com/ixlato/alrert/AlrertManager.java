/*
 * Asks the user a yes/no question in a native Android dialog and reports the choice back to the
 * Unity runtime. AnalyticsRequest builds and shows the dialog, and each button encodes its answer
 * as a JSON string that SendToUnity forwards.
 */
package com.ixlato.alrert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class AlrertManager {
    public static void AnalyticsRequest(Activity activity, String Description, String Agree, String Disagree) {
        AlertDialog.Builder Builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // With the dialog not cancelable, back presses and outside taps leave it open, so it
        // closes only through a button and Unity always gets an answer.
        Builder.setCancelable(false);
        Builder.setPositiveButton(Agree, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

                try {
                    JSONObject JSON = new JSONObject();
                    JSON.put("sort", "AnalyticsResponse");
                    // The answer is sent as the text "true" or "false", not a JSON boolean.
                    JSON.put("value","true");
                    AlrertManager.SendToUnity(JSON.toString());
                }catch (Exception E){

                }
            }
        });
        Builder.setNegativeButton(Disagree, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

                try {
                    JSONObject JSON = new JSONObject();
                    JSON.put("sort", "AnalyticsResponse");
                    JSON.put("value","false");
                    AlrertManager.SendToUnity(JSON.toString());
                }catch (Exception E){

                }
            }
        });
        Builder.setMessage(Description);
        AlertDialog Mialert = Builder.create();
        Mialert.show();
    }


    public static void SendToUnity(String _Value){
        // The target object name and method name must both match the Unity side for the JSON to
        // arrive.
        UnityPlayer.UnitySendMessage("AndroidPluginManager", "ReceiveFromAndroid", _Value);
    }
}
