package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

/** The launcher activity: it shows the player and gives it focus. */
public class UnityPlayerActivity extends Activity {
	UnityPlayer mUnityPlayer;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The player adds its gameView itself, so the activity only needs to show it.
		this.mUnityPlayer = new UnityPlayer(this);
		setContentView(this.mUnityPlayer);
		// The player holds focus until FocusVideo hands it to the video.
		this.mUnityPlayer.requestFocus();
	}
}
