package com.unity3d.player;

final class e {
	static void Log(int priority, String message) {
		android.util.Log.println(priority, "UnityPlayer", message);
	}
}
