package com.unity3d.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * The video view that UnityPlayer.ShowVideo lays over the game; it reports 0 as it loads, 1 once it plays
 * and 3 when it has ended or failed.
 */
final class m extends VideoView {
	interface a_2 {
		void a(int state);
	}

	m(Context context, String path, int x, int y, int width, final boolean loop, int height, final int audioVolume, final a_2 callback) {
		super(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		params.leftMargin = x;
		params.topMargin = y;
		setLayoutParams(params);
		setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer player) {
				player.setLooping(loop);
				player.setVolume(audioVolume / 100f, audioVolume / 100f);
				start();
				callback.a(1);
			}
		});
		setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer player) {
				callback.a(3);
			}
		});
		setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer player, int what, int extra) {
				callback.a(3);
				return true;
			}
		});
		setVideoPath(path);
		callback.a(0);
	}

	void destroyPlayer() {
		stopPlayback();
	}
}
