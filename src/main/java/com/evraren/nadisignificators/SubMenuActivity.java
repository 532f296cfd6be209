/*
 * Builds a vertical list of buttons, one per entry of the string array picked by the "ID" extra,
 * and opens MenuDetailsActivity at the tapped entry. Each button's view id is its array index,
 * which the click listener passes on as "Index" with the same ID, so the details screen reads the
 * matching details array at the same position. The options menu offers store rating and a
 * developer page.
 */
package com.evraren.nadisignificators;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SubMenuActivity extends AppCompatActivity  {

	/**
	 * Empty by default, so an unknown ID yields zero buttons rather than a null array.
	 */
	String[] btntotal={};

	int count=0;


	LinearLayout lin;
	private InterstitialAd mInterstitialAd;
	String menuId = null;

	public static String PACKAGE_NAME;

	@SuppressLint("WrongConstant")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_menu);
		MobileAds.initialize(this, getString(R.string.app_id));

		// for banner ad
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getResources().getString(R.string.banner_id));

		// Load banner ad
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry extras with an "ID" string.
		menuId = bundle.getString("ID");

		lin = findViewById(R.id.middle);
		PACKAGE_NAME = getApplicationContext().getPackageName();

		if (menuId.equals("btn1")) {
			btntotal = this.getResources().getStringArray(R.array.btn1);
		} else if (menuId.equals("btn2")) {
			btntotal = this.getResources().getStringArray(R.array.btn2);
		} else if (menuId.equals("btn3")) {
			btntotal = this.getResources().getStringArray(R.array.btn3);
		} else {
			// btntotal stays empty here, so count is 0 and the loop adds nothing.
			Toast.makeText(this, "Else", Toast.LENGTH_SHORT).show();
		}
		count = btntotal.length;

		for (int i = 0; i < count; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			// setMargins takes pixels, so the gap above each button is 10 pixels, not 10dp.
			params.setMargins(0, 10, 0, 0);
			Button rowbtn = new Button(getApplicationContext());
			// The view id doubles as the array index read back in RowClickListener.
			rowbtn.setId(i);
			rowbtn.setLayoutParams(params);
			// Entries are HTML-rendered and limited to one line.
			rowbtn.setText(Html.fromHtml(btntotal[i]));
			rowbtn.setBackgroundResource(R.drawable.mainlist_row_bg);
			rowbtn.setTextColor(Color.parseColor("#ffffff"));
			rowbtn.setMaxLines(1);
			rowbtn.setOnClickListener(new RowClickListener());

			lin.addView(rowbtn);

		}

	}

	class RowClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(SubMenuActivity.this, MenuDetailsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("ID",menuId);
			// Example: tapping the fourth button in the "btn2" list sends index 3, and the details
			// screen shows btn2details[3].
			bundle.putInt("Index", v.getId());

			intent.putExtras(bundle);
			startActivity(intent);

		}

	}// end  class

	void rateUs() {

		// The market: scheme is handled by the store app on the device.
		Intent tosend = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME));
		startActivity(tosend);
	}

	void moreApps() {

		Intent tosend = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
		startActivity(tosend);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.second, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Item ids come from R.menu.second; any other item is passed to the superclass.
		switch (item.getItemId()) {

		case R.id.menuRateUs:
			rateUs();
			return true;

		case R.id.menuMoreApps:
			moreApps();
			return true;

		}
		return super.onOptionsItemSelected(item);

	}


}
