/*
 * Robolectric tests that launch the activity and drive video display. showVideoPlayer runs on a
 * worker thread while the test idles the main looper and fires the VideoView's shadow listeners by
 * hand, then checks view parents, focus, pause state, volume and logged warnings.
 */
package com.unity3d.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import java.util.concurrent.FutureTask;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = "src/main/AndroidManifest.xml")
public class UnityPlayerTest {
	UnityPlayer player;

	@Before
	public void launch() {
		Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		player = (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Runs showVideoPlayer on a worker thread because it blocks until a main-thread task releases
	 * it, and idles the main looper until a new VideoPlayer appears or the call ends, as it does
	 * when refused.
	 */
	FutureTask<Boolean> show(boolean loop) {
		VideoPlayer first = player.videoPlayer;
		FutureTask<Boolean> task = new FutureTask<>(() -> player.showVideoPlayer("video.mp4", 1, 2, 30, loop, 40, 50));
		new Thread(task).start();
		while (player.videoPlayer == first && !task.isDone()) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		return task;
	}

	@Test
	public void launcherShowsGame() {
		assertSame(player, player.gameView.getParent());
	}

	@Test
	public void videoPlaysThenGivesGameBack() throws Exception {
		FutureTask<Boolean> task = show(true);
		VideoPlayer video = player.videoPlayer;
		// State 0 from the constructor releases nothing, so the worker is still blocked here.
		assertFalse(task.isDone());
		MediaPlayer media = new MediaPlayer();
		// onPrepared reports state 1, which releases the worker so the task returns true.
		shadowOf(video).getOnPreparedListener().onPrepared(media);
		assertTrue(task.get());
		// FocusVideo is posted only after that release, so it runs during this idle.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(player, video.getParent());
		assertTrue(video.isFocused());
		assertNull(player.gameView.getParent());
		assertTrue(player.paused);
		assertTrue(media.isLooping());
		// The audioVolume of 50 passed by show becomes 50 / 100f = 0.5 per channel.
		assertEquals(0.5f, shadowOf(media).getLeftVolume(), 0);
		assertEquals(0.5f, shadowOf(media).getRightVolume(), 0);
		// State 3 tears down synchronously inside the listener, so no looper idle is needed.
		shadowOf(video).getOnCompletionListener().onCompletion(media);
		assertNull(video.getParent());
		assertNull(player.videoPlayer);
		assertSame(player, player.gameView.getParent());
		assertFalse(player.paused);
	}

	@Test
	public void secondVideoIsRefused() throws Exception {
		show(false);
		VideoPlayer video = player.videoPlayer;
		shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
		// videoPlayer is still set, so ShowVideo reports 2 and the call returns false.
		assertFalse(show(false).get());
		assertSame(video, player.videoPlayer);
		assertSame(player, video.getParent());
		ShadowLog.LogItem warning = ShadowLog.getLogsForTag("UnityPlayer").get(0);
		assertEquals(Log.WARN, warning.type);
		assertEquals("Video already playing", warning.msg);
	}

	@Test
	public void failedVideoLeavesGame() throws Exception {
		FutureTask<Boolean> task = show(false);
		VideoPlayer video = player.videoPlayer;
		// The error reports state 3, so the worker returns false.
		shadowOf(video).getOnErrorListener().onError(new MediaPlayer(), 1, 0);
		assertFalse(task.get());
		assertNull(video.getParent());
		assertNull(player.videoPlayer);
		assertSame(player, player.gameView.getParent());
		assertFalse(player.paused);
	}

	@Test
	public void hideEndsLoopingVideo() throws Exception {
		FutureTask<Boolean> task = show(true);
		VideoPlayer video = player.videoPlayer;
		shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
		task.get();
		// hideVideoPlayer only posts HideVideo, and the idle below runs it.
		player.hideVideoPlayer();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
		assertNull(player.videoPlayer);
		assertSame(player, player.gameView.getParent());
		assertFalse(player.paused);
	}
}
