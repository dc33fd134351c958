package com.unity3d.player;

final class UnityPlayer$16 implements Runnable {
	final UnityPlayer player;

	UnityPlayer$16(UnityPlayer player) {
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
