/*
 * Writes messages at a given priority to Android's log, tagged UnityPlayer.
 */
package com.unity3d.player;

final class PlayerLog {
	static void log(int priority, String message) {
		android.util.Log.println(priority, "UnityPlayer", message);
	}
}
