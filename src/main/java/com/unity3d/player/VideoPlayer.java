/*
 * Places a VideoView using its size and margins, applies looping and volume once the media is
 * prepared, then starts playback and reports each state change through a single listener.
 */
package com.unity3d.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * The video view that UnityPlayer lays over the game; it reports 0 as it loads, 1 once it plays
 * and 3 when it has ended or failed.
 */
final class VideoPlayer extends VideoView {
	interface Listener {
		void onState(int state);
	}

	VideoPlayer(Context context, String path, int x, int y, int width, final boolean loop, int height, final int audioVolume, final Listener callback) {
		super(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		params.leftMargin = x;
		params.topMargin = y;
		setLayoutParams(params);
		setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer player) {
				player.setLooping(loop);
				// audioVolume is a percentage scaled to MediaPlayer's 0 to 1 range, so 50 gives
				// 0.5 on both channels.
				player.setVolume(audioVolume / 100f, audioVolume / 100f);
				start();
				callback.onState(1);
			}
		});
		setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer player) {
				callback.onState(3);
			}
		});
		setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer player, int what, int extra) {
				callback.onState(3);
				// Returning true marks the error as handled, so the completion callback is not
				// also invoked and state 3 is reported once.
				return true;
			}
		});
		setVideoPath(path);
		// State 0 is reported synchronously, before preparation finishes.
		callback.onState(0);
	}

	void destroyPlayer() {
		stopPlayback();
	}
}
