/*
 * Shows the home layout with three buttons and hands each tap to the list screen, passing which
 * button was pressed as a string extra.
 */
package com.evraren.nadisignificators;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Opened by SplashScreen. Each button opens SubMenuActivity with "ID" set to the button's id name
 * (btn1, btn2 or btn3), which picks the menu array.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// One listener class serves all three buttons because onClick reads the tapped view's id
		// and keeps no state of its own.
		findViewById(R.id.btn1).setOnClickListener(new MenuClickListener());
		findViewById(R.id.btn2).setOnClickListener(new MenuClickListener());
		findViewById(R.id.btn3).setOnClickListener(new MenuClickListener());
	}

	class MenuClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(MainActivity.this, SubMenuActivity.class);
			// The numeric id is turned into its resource entry name when the button is tapped, so
			// R.id.btn2 sends "btn2"; renaming a button id in the layout changes the extra that
			// the list screen receives.
			intent.putExtra("ID", getResources().getResourceEntryName(v.getId()));
			startActivity(intent);
		}
	}
}
