/*
 * Checks the list screen that SubMenuActivity builds from the "ID" extra. It expects one styled
 * button row per title in the matching array, and a toast with no rows for an id that has no
 * array. A tapped row must open MenuDetailsActivity with the row's position. The options menu must
 * link to the store. chooseRateUsAndMoreApps is also called from MenuDetailsActivityTest.
 */
package com.evraren.nadisignificators;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubMenuActivityTest {

	static SubMenuActivity open(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubMenuActivity.class)
				.putExtra("ID", id);
		// setup() runs the full sequence from create to resume, so the rows exist before the test
		// looks at middle.
		return Robolectric.buildActivity(SubMenuActivity.class, intent).setup().get();
	}

	@Test
	public void listHasOneStyledRowPerEntry() {
		SubMenuActivity list = open("btn2");
		LinearLayout middle = list.findViewById(R.id.middle);
		String[] titles = list.getResources().getStringArray(R.array.btn2);
		// btn2 names the twelve-entry array, so the row count must equal the array's length and
		// the last row has index 11.
		assertEquals(12, middle.getChildCount());
		Button row = (Button) middle.getChildAt(11);
		assertEquals(titles[11], row.getText().toString());
		// Each row is white, single-line and uses the mainlist_row_bg drawable; Robolectric
		// records which resource a drawable was created from.
		assertEquals(Color.WHITE, row.getCurrentTextColor());
		assertEquals(1, row.getMaxLines());
		assertEquals(R.drawable.mainlist_row_bg, shadowOf(row.getBackground()).getCreatedFromResId());
	}

	@Test
	public void unknownIdToastsAndAddsNoRow() {
		// btn4 has no array, so the screen shows the toast "Else" and leaves middle empty instead
		// of failing.
		SubMenuActivity list = open("btn4");
		assertEquals("Else", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((LinearLayout) list.findViewById(R.id.middle)).getChildCount());
	}

	@Test
	public void tappingRowOpensItsDetails() {
		SubMenuActivity list = open("btn3");
		((LinearLayout) list.findViewById(R.id.middle)).getChildAt(4).performClick();
		// Row 4 of the houses list sends Index 4, the row's 0-based position, together with the
		// same ID.
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(MenuDetailsActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("btn3", started.getStringExtra("ID"));
		assertEquals(4, started.getIntExtra("Index", -1));
	}

	/** Rate Us and More Apps open the store's pages; the details screen's menu is checked too. */
	static void chooseRateUsAndMoreApps(Activity activity) {
		// Each choice starts an activity whose data URI is checked; getNextStartedActivity
		// consumes that intent, so the two checks never see each other's intent.
		Start.chooseMenuItem(activity, R.id.menuRateUs);
		// Rate Us uses the market scheme with the app's package.
		assertEquals(Uri.parse("market://details?id=com.evraren.nadisignificators"),
				shadowOf(activity).getNextStartedActivity().getData());
		Start.chooseMenuItem(activity, R.id.menuMoreApps);
		// More Apps opens the store's developer page over https.
		assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"),
				shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void menuOpensRateUsAndMoreApps() {
		chooseRateUsAndMoreApps(open("btn1"));
	}
}
