/*
 * Checks the splash under Robolectric: it starts the sound, pauses and resumes it along with the
 * activity, opens MainActivity after six seconds and releases the player when destroyed. With
 * "enableTimer" set to false, the sound loops and the splash never moves on. Leaving the splash
 * early starts nothing. The private mPlayer field is read by reflection to check the player's
 * state.
 */
package com.evraren.nadisignificators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void launcherStartsSplashThatPlaysOnceThenOpensMain() throws Exception {
		// Read before launch; the one-millisecond steps below hold only if the delay is posted at
		// this same clock time.
		long posted = SystemClock.uptimeMillis();
		ActivityController<?> controller = Start.launch();
		SplashScreen splash = (SplashScreen) controller.get();
		MediaPlayer player = ReflectionHelpers.getField(splash, "mPlayer");
		// The splash runs without an action bar.
		assertNull(splash.getSupportActionBar());
		// With the timer on by default, the sound plays once instead of looping.
		assertFalse(player.isLooping());
		assertEquals(State.STARTED, shadowOf(player).getState());

		controller.pause();
		assertEquals(State.PAUSED, shadowOf(player).getState());
		controller.resume();
		assertEquals(State.STARTED, shadowOf(player).getState());

		// Advances to one millisecond short of six seconds: if posted is 100, the clock moves to
		// 6099 and nothing has been started yet.
		shadowOf(Looper.getMainLooper()).idleFor(
				Duration.ofMillis(posted + 5999 - SystemClock.uptimeMillis()));
		assertNull(shadowOf(splash).getNextStartedActivity());
		// The last millisecond reaches six seconds after posting, which runs the delayed step:
		// MainActivity starts and the splash finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

		controller.pause().stop().destroy();
		// Destroying the splash must release the player, which ShadowMediaPlayer reports as END.
		assertEquals(State.END, shadowOf(player).getState());
	}

	@Test
	public void splashWithTimerOffLoopsAndStays() {
		// This splash is built directly rather than through Start.launch, so the sound is
		// registered by hand first.
		Start.registerSound();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)
				.putExtra("enableTimer", false);
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
		MediaPlayer player = ReflectionHelpers.getField(splash, "mPlayer");
		assertTrue(player.isLooping());

		// A full six seconds pass while the splash neither finishes nor opens anything, and the
		// sound keeps playing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertEquals(State.STARTED, shadowOf(player).getState());
	}

	@Test
	public void splashLeftEarlyOpensNothing() throws Exception {
		ActivityController<?> controller = Start.launch();
		SplashScreen splash = (SplashScreen) controller.get();
		// Back and destroy come before the delay fires; idling past six seconds afterwards must
		// still start nothing, so leaving early cancels the move on.
		splash.onBackPressed();
		controller.pause().stop().destroy();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
