/*
 * Drives MenuDetailsActivity through Robolectric. Each test builds the screen with an "ID" naming
 * a list and an "Index" for one entry, then checks the text shown, paging with the prev and next
 * images, copying, sharing, font size and the options menu. The tests share the helpers: tap
 * compares the screen with the string array named after the id plus "details", and sentText
 * unwraps the chooser that a share starts. Font size is kept in shared preferences, so one test
 * opens a second screen to see the saved size carried over.
 */
package com.evraren.nadisignificators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.text.Html;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuDetailsActivityTest {

	/**
	 * Both share tests compare whole strings, so this must match the link that the app appends to
	 * its share text.
	 */
	static final String STORE_LINK =
			"https://play.google.com/store/apps/details?id=com.evraren.nadisignificators";

	static MenuDetailsActivity open(String id, int index) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuDetailsActivity.class)
				.putExtra("ID", id).putExtra("Index", index);
		// setup() runs create, start, resume and visible, so the views are filled in before the
		// caller reads them.
		return Robolectric.buildActivity(MenuDetailsActivity.class, intent).setup().get();
	}

	static String text(MenuDetailsActivity details, int id) {
		return ((TextView) details.findViewById(id)).getText().toString();
	}

	/** Taps imgprev or imgnext and checks the entry then shown, and the header's number. */
	static void tap(MenuDetailsActivity details, int button, String array, int shown) {
		details.findViewById(button).performClick();
		// The array is looked up by name at run time, for example "btn2details", so one helper
		// serves all three lists.
		int arrayId = details.getResources().getIdentifier(array, "array", details.getPackageName());
		// The screen shows the entry after HTML parsing, so the raw array item goes through
		// Html.fromHtml before the comparison.
		assertEquals(Html.fromHtml(details.getResources().getStringArray(arrayId)[shown]).toString(),
				text(details, R.id.txtDetails));
		// The header ends with the 1-based position: shown 8 expects ":9".
		assertTrue(text(details, R.id.textView1).endsWith(":" + (shown + 1)));
	}

	/** The ACTION_SEND text/plain intent in the chooser with this title that the screen started. */
	static Intent sentText(MenuDetailsActivity details, String title) {
		Intent chooser = shadowOf(details).getNextStartedActivity();
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the real send intent in EXTRA_INTENT, so the title is read from the
		// outer intent and the action and type from the inner one.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		return send;
	}

	@Test
	public void showsEntryOfIndexWithUnderlinedHeader() {
		MenuDetailsActivity details = open("btn1", 2);
		assertEquals("Mars\nBrothers, courage, land, energy, surgery, police.",
				text(details, R.id.txtDetails));
		TextView header = details.findViewById(R.id.textView1);
		// Index 2 is 0-based, so the header shows 3.
		assertTrue(header.getText().toString().endsWith(":3"));
		// The underline is a paint flag, not text markup, so it is checked on the TextView's paint
		// flags.
		assertTrue((header.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
	}

	@Test
	public void planetsPageAndStopAtBothEnds() {
		MenuDetailsActivity details = open("btn1", 7);
		// From index 7, next moves to 8; a second next stays on 8 and toasts, so 8 is the last
		// planets entry.
		tap(details, R.id.imgnext, "btn1details", 8);
		tap(details, R.id.imgnext, "btn1details", 8);
		assertEquals("You Reached At Last", ShadowToast.getTextOfLatestToast());
		details = open("btn1", 0);
		// prev at index 0 keeps entry 0 on screen and toasts instead of wrapping around to the
		// end.
		tap(details, R.id.imgprev, "btn1details", 0);
		assertEquals("You Reached At First", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signsAndHousesStopAtBothEnds() {
		for (String id : new String[] {"btn2", "btn3"}) {
			MenuDetailsActivity details = open(id, 11);
			// Signs and houses both have twelve entries, so 11 is the last and next stays there.
			tap(details, R.id.imgnext, id + "details", 11);
			// The wording differs from the planets toasts ("Have Reached" rather than "Reached").
			assertEquals("You Have Reached At Last", ShadowToast.getTextOfLatestToast());
			// After the end toast, prev still moves to 10, so stopping at the end leaves the index
			// usable.
			tap(details, R.id.imgprev, id + "details", 10);
			details = open(id, 0);
			tap(details, R.id.imgprev, id + "details", 0);
			assertEquals("You Have Reached At First", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void copyPutsShownTextOnClipboard() {
		MenuDetailsActivity details = open("btn3", 0);
		details.findViewById(R.id.imgCopy).performClick();
		ClipboardManager clipboard =
				(ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip must hold exactly the visible text of txtDetails, that is, the text after HTML
		// parsing.
		assertEquals(text(details, R.id.txtDetails),
				clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareGoesToWhatsAppOnlyWhenInstalled() {
		MenuDetailsActivity details = open("btn2", 1);
		details.findViewById(R.id.imgshare).performClick();
		// With no WhatsApp package known to Robolectric's package manager, the share image only
		// shows a toast and starts nothing.
		assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());

		PackageInfo whatsApp = new PackageInfo();
		whatsApp.packageName = "com.whatsapp";
		// Installing the package makes the app's check find it, so the second tap takes the
		// sending path.
		shadowOf(details.getPackageManager()).installPackage(whatsApp);
		details.findViewById(R.id.imgshare).performClick();
		Intent send = sentText(details, "Share with");
		// The send intent is pinned to WhatsApp by its package, yet it is still wrapped in a
		// chooser titled "Share with".
		assertEquals("com.whatsapp", send.getPackage());
		// Shown text, a blank line, the "Read More From" line, then the store link.
		assertEquals(text(details, R.id.txtDetails) + "\n\nRead More From \n" + STORE_LINK,
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void fontSizeDialogSetsAndSavesSizeForNextScreen() {
		MenuDetailsActivity details = open("btn1", 0);
		TextView txt = details.findViewById(R.id.txtDetails);
		// getTextSize is in pixels: progress 1 gives 20 here and progress 4 gives 35 further down,
		// so each step adds 5.
		assertEquals(20f, txt.getTextSize(), 0.01f);
		// chooseMenuItem idles the main looper first, so the action bar's menu exists before the
		// item is chosen.
		Start.chooseMenuItem(details, R.id.menuFontSize);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Font Size", shadowOf(dialog).getTitle().toString());
		SeekBar seekBar = dialog.findViewById(R.id.seekBar1);
		// The bar starts at progress 1 because nothing has been saved under "size" yet.
		assertEquals(1, seekBar.getProgress());
		assertEquals(10, seekBar.getMax());

		// Moving the bar resizes the text at once, before the dialog is confirmed: three steps
		// from 1 to 4 add 15, from 20 to 35.
		seekBar.setProgress(4);
		assertEquals(35f, txt.getTextSize(), 0.01f);
		// The positive button stores progress 4 under "size" in the "fontsize" preferences; the
		// default of -1 would show that nothing was saved.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(4, details.getSharedPreferences("fontsize", Context.MODE_PRIVATE)
				.getInt("size", -1));

		// A fresh screen for another list reads the saved value for both its text size and the
		// seek bar's starting position.
		MenuDetailsActivity next = open("btn2", 0);
		assertEquals(35f, ((TextView) next.findViewById(R.id.txtDetails)).getTextSize(), 0.01f);
		Start.chooseMenuItem(next, R.id.menuFontSize);
		assertEquals(4, ((SeekBar) ShadowAlertDialog.getLatestAlertDialog()
				.findViewById(R.id.seekBar1)).getProgress());
	}

	@Test
	public void menuSharesShownTextWithStoreLink() {
		MenuDetailsActivity details = open("btn3", 5);
		// Unlike the share image, this path is not tied to WhatsApp, and its chooser title is
		// "Share via" with a download line before the link.
		Start.chooseMenuItem(details, R.id.menuShare);
		Intent send = sentText(details, "Share via");
		assertEquals(text(details, R.id.txtDetails) + "\n\nDownload Now! To Know The Significations"
				+ " Of Planets, Signs & Houses \n" + STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void menuOpensRateUsAndMoreApps() {
		// Reuses the list screen's check, since both screens' options menus must open the same
		// Rate Us and More Apps targets.
		SubMenuActivityTest.chooseRateUsAndMoreApps(open("btn2", 0));
	}
}
