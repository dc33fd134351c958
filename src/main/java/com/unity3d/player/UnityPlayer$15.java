package com.unity3d.player;

final class UnityPlayer$15 implements Runnable {
	final UnityPlayer player;

	UnityPlayer$15(UnityPlayer player) {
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
