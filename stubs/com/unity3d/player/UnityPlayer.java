// Stand-in for Unity's UnityPlayer, used only to build and test this plugin; Unity brings the real
// class. It prints what the game would receive.
package com.unity3d.player;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        System.out.println("UnitySendMessage " + gameObject + " " + methodName + " " + message);
    }
}
