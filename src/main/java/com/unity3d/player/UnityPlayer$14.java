package com.unity3d.player;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runnable that starts a video on the player and reports a result code through result, releasing
 * semaphore once the caller may read it.
 */
final class UnityPlayer$14 implements Runnable {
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

	UnityPlayer$14(UnityPlayer player, AtomicInteger result, Semaphore semaphore, String path, int x, int y, int w, boolean loop, int height, int audioVolume) {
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
						UnityPlayer$14.this.result.set(state);
						// State 3 restores the view m, tears down q and resumes, the same steps as
						// UnityPlayer$16.
						if (state == 3) {
							if (UnityPlayer$14.this.player.m.getParent() == null) {
								UnityPlayer$14.this.player
										.addView(UnityPlayer$14.this.player.m);
							}
							if (UnityPlayer$14.this.player.q != null) {
								UnityPlayer$14.this.player.q.destroyPlayer();
								UnityPlayer$14.this.player
										.removeView(UnityPlayer$14.this.player.q);
								UnityPlayer$14.this.player.q = null;
							}
							UnityPlayer$14.this.player.resume();
						}
						// State 0 leaves the semaphore held, so the waiter is only released by a
						// later non-zero state.
						if (state != 0) {
							UnityPlayer$14.this.semaphore.release();
						}
					}
				});
		this.player.addView(this.player.q);
	}
}
