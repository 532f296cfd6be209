/*
 * Launches the app the way the device launcher does and holds the Robolectric helpers that the
 * other test classes call. registerSound must run before any SplashScreen is built. launch
 * resolves the launcher intent, and started builds whatever activity an intent names.
 * chooseMenuItem reaches options menus through AppCompat's toolbar.
 */
package com.evraren.nadisignificators;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start command (README): starts the app under Robolectric from the manifest's MAIN/LAUNCHER
 * activity, lets the splash's 6 seconds pass and prints the screen then shown with its buttons.
 * Not a test; it also holds the host's steps that the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// launch registers the sound itself, so this test needs no other setup.
		Activity splash = launch().get();
		// Six seconds is the splash delay; idling for less leaves no started intent to read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// started needs an intent with an explicit component; if nothing was started, the null
		// intent fails here with a NullPointerException.
		Activity shown = started(next).get();
		System.out.println("Shown: " + shown.getClass().getSimpleName());
		for (int id : new int[] {R.id.btn1, R.id.btn2, R.id.btn3}) {
			System.out.println("Button: " + ((Button) shown.findViewById(id)).getText());
		}
	}

	/** The host's part: Robolectric's MediaPlayer knows R.raw.shankh only once told. */
	static void registerSound() {
		// Keyed by the raw resource's android.resource URI built from the package name and
		// resource id; MediaInfo(1000, 0) describes a one-second clip with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.shankh),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Starts the manifest's launcher activity as Android's launcher does. */
	static ActivityController<? extends Activity> launch() throws Exception {
		// Registered before building, since the splash already has its player started once setup
		// returns.
		registerSound();
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
		// and started would then fail on it.
		return started(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** Creates, starts and resumes the activity that the intent names. */
	static ActivityController<? extends Activity> started(Intent intent) throws Exception {
		// asSubclass throws ClassCastException if the named class is not an Activity; the intent
		// is passed on so the activity sees its extras.
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup();
	}

	/** Chooses an options menu item where AppCompat keeps it: in the action bar's Toolbar. */
	static void chooseMenuItem(Activity activity, int id) {
		// Idles first so posted work has run, such as AppCompat filling the options menu; without
		// it, the toolbar's menu may still be empty.
		shadowOf(Looper.getMainLooper()).idle();
		((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu()
				.performIdentifierAction(id, 0);
	}
}
