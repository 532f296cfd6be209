/*
 * Checks under Robolectric that the home screen's three buttons carry the expected labels and that
 * each click starts SubMenuActivity with the matching "ID" extra.
 */
package com.evraren.nadisignificators;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachButtonOpensItsList() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		String[] labels = {"Planets", "Signs", "Houses"};
		int[] ids = {R.id.btn1, R.id.btn2, R.id.btn3};
		for (int i = 0; i < 3; i++) {
			Button button = main.findViewById(ids[i]);
			assertEquals(labels[i], button.getText().toString());
			button.performClick();
			// getNextStartedActivity removes the intent it returns, so each loop pass sees only
			// the launch from its own click.
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(SubMenuActivity.class.getName(), started.getComponent().getClassName());
			// For i = 0 this expects "btn1", the resource entry name of the first button's id.
			assertEquals("btn" + (i + 1), started.getStringExtra("ID"));
		}
	}
}
