package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The player view: gameView is the game's view, which the engine (not part of this project) draws
 * into; the engine calls showVideoPlayer and hideVideoPlayer from its own thread.
 */
public class UnityPlayer extends FrameLayout {
	final Context context;
	final SurfaceView gameView;
	/**
	 * Null when no video is shown; ShowVideo refuses a new one while this is set.
	 */
	VideoPlayer videoPlayer;
	boolean paused;

	public UnityPlayer(Context context) {
		super(context);
		this.context = context;
		this.gameView = new SurfaceView(context);
		addView(this.gameView);
	}

	/**
	 * Set while a video covers the game; FocusVideo sets it and resume clears it.
	 */
	void pause() {
		this.paused = true;
	}

	public void resume() {
		this.paused = false;
	}

	/**
	 * Blocks the calling thread until the UI thread reports a non-zero state. It must not run on
	 * the UI thread, since the posted ShowVideo could then never run. Note that width comes before
	 * loop, and height after it.
	 */
	public boolean showVideoPlayer(String path, int x, int y, int width, boolean loop, int height, int audioVolume) {
		AtomicInteger result = new AtomicInteger();
		Semaphore semaphore = new Semaphore(0);
		post(new ShowVideo(this, result, semaphore, path, x, y, width, loop, height, audioVolume));
		// Interrupts do not wake this; only a state of 1, 2 or 3 does.
		semaphore.acquireUninterruptibly();
		// 2 means refused and 3 means ended or failed; both give false.
		if (result.get() != 1) {
			return false;
		}
		// Queued behind anything already posted, so if the video ends first, FocusVideo finds no
		// video and does nothing.
		post(new FocusVideo(this));
		return true;
	}

	public void hideVideoPlayer() {
		// Returns at once; the teardown happens later on the UI thread.
		post(new HideVideo(this));
	}

	/**
	 * Runnable that starts a video on the player and reports a result code through result, releasing
	 * semaphore once the caller may read it.
	 */
	static final class ShowVideo implements Runnable {
		final UnityPlayer player;
		final AtomicInteger result;
		final Semaphore semaphore;
		final String path;
		final int x;
		final int y;
		final int width;
		final boolean loop;
		final int height;
		final int audioVolume;

		ShowVideo(UnityPlayer player, AtomicInteger result, Semaphore semaphore, String path, int x, int y, int width, boolean loop, int height, int audioVolume) {
			this.player = player;
			this.result = result;
			this.semaphore = semaphore;
			this.path = path;
			this.x = x;
			this.y = y;
			this.width = width;
			this.loop = loop;
			this.height = height;
			this.audioVolume = audioVolume;
		}

		public final void run() {
			// Only one video at a time: a second request logs a warning, reports 2 and returns without
			// touching the current one.
			if (this.player.videoPlayer != null) {
				PlayerLog.log(Log.WARN, "Video already playing");
				this.result.set(2);
				this.semaphore.release();
				return;
			}
			// The constructor reports state 0 before this field is assigned, so the listener must
			// not need videoPlayer for state 0.
			this.player.videoPlayer = new VideoPlayer(this.player.context, this.path, this.x, this.y,
					this.width, this.loop, this.height, this.audioVolume, new VideoPlayer.Listener() {
						public void onState(int state) {
							// Set on every state, so the waiter reads the latest one when it
							// wakes.
							ShowVideo.this.result.set(state);
							// State 3 restores gameView, tears down videoPlayer and resumes, the same steps
							// as HideVideo.
							if (state == 3) {
								if (ShowVideo.this.player.gameView.getParent() == null) {
									ShowVideo.this.player
											.addView(ShowVideo.this.player.gameView);
								}
								if (ShowVideo.this.player.videoPlayer != null) {
									ShowVideo.this.player.videoPlayer.destroyPlayer();
									ShowVideo.this.player
											.removeView(ShowVideo.this.player.videoPlayer);
									ShowVideo.this.player.videoPlayer = null;
								}
								ShowVideo.this.player.resume();
							}
							// State 0 leaves the semaphore held, so the waiter is only released by a
							// later non-zero state.
							if (state != 0) {
								// Both 1 and 3 release, so a playing video that later ends
								// releases a second time, after the waiter has already gone.
								ShowVideo.this.semaphore.release();
							}
						}
					});
			this.player.addView(this.player.videoPlayer);
		}
	}

	static final class FocusVideo implements Runnable {
		final UnityPlayer player;

		FocusVideo(UnityPlayer player) {
			this.player = player;
		}

		/**
		 * Does nothing when no video exists; otherwise videoPlayer takes focus and gameView is detached.
		 */
		public final void run() {
			if (this.player.videoPlayer != null) {
				this.player.pause();
				this.player.videoPlayer.requestFocus();
				this.player.removeView(this.player.gameView);
			}
		}
	}

	static final class HideVideo implements Runnable {
		final UnityPlayer player;

		HideVideo(UnityPlayer player) {
			this.player = player;
		}

		/**
		 * Re-adds gameView only if it is detached, since adding a view that already has a parent fails.
		 */
		public final void run() {
			if (this.player.gameView.getParent() == null) {
				this.player.addView(this.player.gameView);
			}
			// Clearing videoPlayer lets a later video request start instead of reporting 2.
			if (this.player.videoPlayer != null) {
				this.player.videoPlayer.destroyPlayer();
				this.player.removeView(this.player.videoPlayer);
				this.player.videoPlayer = null;
			}
			this.player.resume();
		}
	}
}
