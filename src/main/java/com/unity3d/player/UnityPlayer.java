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
		post(new UnityPlayer$14(this, result, semaphore, path, x, y, width, loop, height, audioVolume));
		semaphore.acquireUninterruptibly();
		if (result.get() != 1) {
			return false;
		}
		post(new UnityPlayer$15(this));
		return true;
	}

	public void hideVideoPlayer() {
		post(new UnityPlayer$16(this));
	}
}
