package com.unity3d.player;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The player view: m is the game's view, which the engine (not part of this project) draws into;
 * the engine calls showVideoPlayer and hideVideoPlayer from its own thread.
 */
public class UnityPlayer extends FrameLayout {
	final Context l;
	final SurfaceView m;
	m q;
	boolean paused;

	public UnityPlayer(Context context) {
		super(context);
		this.l = context;
		this.m = new SurfaceView(context);
		addView(this.m);
	}

	void e() {
		this.paused = true;
	}

	public void resume() {
		this.paused = false;
	}

	public boolean showVideoPlayer(String path, int x, int y, int width, boolean loop, int height, int audioVolume) {
		AtomicInteger result = new AtomicInteger();
		Semaphore semaphore = new Semaphore(0);
		post(new ShowVideo(this, result, semaphore, path, x, y, width, loop, height, audioVolume));
		semaphore.acquireUninterruptibly();
		if (result.get() != 1) {
			return false;
		}
		post(new FocusVideo(this));
		return true;
	}

	public void hideVideoPlayer() {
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

		ShowVideo(UnityPlayer player, AtomicInteger result, Semaphore semaphore, String path, int x, int y, int w, boolean loop, int height, int audioVolume) {
			this.player = player;
			this.result = result;
			this.semaphore = semaphore;
			this.path = path;
			this.x = x;
			this.y = y;
			this.width = w;
			this.loop = loop;
			this.height = height;
			this.audioVolume = audioVolume;
		}

		public final void run() {
			// Only one video at a time: a second request logs a warning, reports 2 and returns without
			// touching the current one.
			if (this.player.q != null) {
				e.Log(5, "Video already playing");
				this.result.set(2);
				this.semaphore.release();
				return;
			}
			this.player.q = new m(this.player.l, this.path, this.x, this.y,
					this.width, this.loop, this.height, this.audioVolume, new m.a_2() {
						public void a(int state) {
							ShowVideo.this.result.set(state);
							// State 3 restores the view m, tears down q and resumes, the same steps as
							// HideVideo.
							if (state == 3) {
								if (ShowVideo.this.player.m.getParent() == null) {
									ShowVideo.this.player
											.addView(ShowVideo.this.player.m);
								}
								if (ShowVideo.this.player.q != null) {
									ShowVideo.this.player.q.destroyPlayer();
									ShowVideo.this.player
											.removeView(ShowVideo.this.player.q);
									ShowVideo.this.player.q = null;
								}
								ShowVideo.this.player.resume();
							}
							// State 0 leaves the semaphore held, so the waiter is only released by a
							// later non-zero state.
							if (state != 0) {
								ShowVideo.this.semaphore.release();
							}
						}
					});
			this.player.addView(this.player.q);
		}
	}

	static final class FocusVideo implements Runnable {
		final UnityPlayer player;

		FocusVideo(UnityPlayer player) {
			this.player = player;
		}

		/**
		 * Does nothing when no video exists; otherwise q takes focus and m is detached.
		 */
		public final void run() {
			if (this.player.q != null) {
				this.player.e();
				this.player.q.requestFocus();
				this.player.removeView(this.player.m);
			}
		}
	}

	static final class HideVideo implements Runnable {
		final UnityPlayer player;

		HideVideo(UnityPlayer player) {
			this.player = player;
		}

		/**
		 * Re-adds m only if it is detached, since adding a view that already has a parent fails.
		 */
		public final void run() {
			if (this.player.m.getParent() == null) {
				this.player.addView(this.player.m);
			}
			// Clearing q lets a later video request start instead of reporting 2.
			if (this.player.q != null) {
				this.player.q.destroyPlayer();
				this.player.removeView(this.player.q);
				this.player.q = null;
			}
			this.player.resume();
		}
	}
}
