/*
 * Shows one entry at a time from one of three string arrays, picked by the "ID" extra ("btn1",
 * "btn2" or "btn3") and placed by the "Index" extra, with previous and next buttons stepping
 * through the array. display() is the single render path: it clamps index to the array bounds with
 * a toast at either end, sets a heading holding the 1-based position and renders the entry as
 * HTML. Text size is one of eleven steps, 0 to 10, saved under "size" in the "fontsize"
 * preferences; fontSize(int) maps a step to a size and stores it, and the options menu opens a
 * seek-bar dialog that drives it. The entry text can be copied, shared through a chooser, or sent
 * to the com.whatsapp package.
 */
package com.evraren.nadisignificators;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MenuDetailsActivity extends AppCompatActivity  {

	/**
	 * Position in the chosen array; next and previous change it before display() clamps it, so it
	 * can be out of range only until display() runs.
	 */
	int index=0;
	/**
	 * Chooses the array display() reads; only "btn1", "btn2" and "btn3" produce content.
	 */
	String mainid=null;
	TextView tv, tv2;
	/**
	 * Current font step; the seek bar updates it as it moves and the dialog's OK button saves it.
	 */
	int fSize;
	SharedPreferences prefs;
	ImageView imgShare, imgPrev, imgNext, imgCopy;
	ScrollView sv1;
	/**
	 * Shared by fontSize(int) and the dialog's OK listener; values put here are written when
	 * commit() is called.
	 */
	SharedPreferences.Editor edit;
	SeekBar sb;
	/**
	 * Static and assigned in onCreate, so the store links and the text appended when sharing
	 * depend on onCreate having run first.
	 */
	public static String PACKAGE_NAME;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_details);
		MobileAds.initialize(this, getString(R.string.app_id));

		// for banner ad
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.banner_id));

		// Load banner ad
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

        PACKAGE_NAME = getApplicationContext().getPackageName();

		// The launching intent must carry extras with an "ID" string; without extras getExtras()
		// returns null and the next line throws, while a missing "Index" reads as 0.
		Bundle bundle = getIntent().getExtras();
		mainid = bundle.getString("ID");
		index = bundle.getInt("Index");

		tv2=findViewById(R.id.textView1);
		tv2.setPaintFlags(tv2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		imgShare=findViewById(R.id.imgshare);
		imgPrev=findViewById(R.id.imgprev);
		imgNext=findViewById(R.id.imgnext);
		imgCopy=findViewById(R.id.imgCopy);
		
		imgPrev.setClickable(true);
		imgNext.setClickable(true);
		imgCopy.setClickable(true);
		

		imgCopy.setOnClickListener(new CopyTextClickListener());
		imgPrev.setOnClickListener(new PreviousClickListener());
		imgNext.setOnClickListener(new NextClickListener());


		imgShare.setClickable(true);
		imgShare.setOnClickListener(new WhatsAppClickListener());
		
		sv1=findViewById(R.id.scrollViewRead);

		// For Font Size
		tv=findViewById(R.id.txtDetails);
		// Cleared so nothing shows before display() fills it.
		tv.setText("");
		
		prefs=getSharedPreferences("fontsize", Context.MODE_PRIVATE);
		edit=prefs.edit();
		// With nothing saved yet, step 1 is used, which fontSize(int) turns into 20sp.
		fSize=prefs.getInt("size", 1);
		
		// Order matters: fontSize(int) needs tv and edit, and display() needs sv1, tv2 and tv, all
		// assigned above.
		fontSize(fSize);
		display();
	}


	class WhatsAppClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			onClickWhatsApp(view);
		}
	}

	class NextClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {

			// No bound check here; at the last entry display() pulls index back and shows a toast,
			// so the same entry is drawn again.
			index++;
			display();

		}
	}

	class PreviousClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {

			index--;
			display();
		}
	}

	class CopyTextClickListener implements View.OnClickListener {
		@SuppressLint("NewApi")
		@Override
		public void onClick(View view) {

			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			// Copies the text as displayed, after the HTML in the array has been rendered.
			ClipData clip = ClipData.newPlainText("label", tv.getText());
			clipboard.setPrimaryClip(clip);
            Toast.makeText(MenuDetailsActivity.this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();

            }
	}
	
	public void onClickWhatsApp(View view) {
	
	    PackageManager pm=getPackageManager();
	    try {
	
	        Intent waIntent = new Intent(Intent.ACTION_SEND);
	        waIntent.setType("text/plain");
	        // The shared text is the current entry followed by a store link built from the package
	        // name.
	        String text = tv.getText().toString()+"\n\nRead More From \nhttps://play.google.com/store/apps/details?id="+PACKAGE_NAME;
	
	        //Check if package exists or not. If not then code 
	        //in catch block will be called
	        pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
	        // Restricting the intent to this package means the chooser only offers that app's
	        // targets.
	        waIntent.setPackage("com.whatsapp");
	
	        waIntent.putExtra(Intent.EXTRA_TEXT, text);
	        startActivity(Intent.createChooser(waIntent, "Share with"));
	
	    } catch (PackageManager.NameNotFoundException e) {
	        Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT)
	                .show();
	    }
	}
	
	void fontSize() {
		
		// A new dialog and seek bar are built on each call; sb always points at the latest one.
		View view=getLayoutInflater().inflate(R.layout.custom_dialog,null);
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setTitle("Font Size");
		builder.setView(view);
		
		sb=view.findViewById(R.id.seekBar1);
		// The bar starts at the current step, so reopening the dialog shows the size in use.
		sb.setProgress(fSize);
		sb.setOnSeekBarChangeListener(new FontSeekBarListener());
		

		builder.setPositiveButton("OK", new FontSizeDialogListener());
		
		builder.show();
	}

	void shareApp() {
	
		// Unlike onClickWhatsApp, this chooser is not restricted to one package; the entry is
		// followed by promotional text and the store link.
		String shareBody =  tv.getText().toString()+"\n" +
				"\n" +
				"Download Now! To Know The Significations Of Planets, Signs & Houses \n" +
				"https://play.google.com/store/apps/details?id="+PACKAGE_NAME;
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, " ");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	void rateUs() {
	
		// The market: scheme is handled by the store app on the device.
		Intent tosend=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+ PACKAGE_NAME));
		startActivity(tosend);
	}

	void moreApps() {
	
		Intent tosend=new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
		startActivity(tosend);
	}

	class FontSeekBarListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {

			// Each move resizes the text and saves the step at once through fontSize(int), so the
			// size stays even if the dialog is closed without OK.
			fontSize(progress);
			fSize=progress;

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

	}

	class FontSizeDialogListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			// Saves the last step reached by the bar and writes it out immediately.
			edit.putInt("size",fSize);
			edit.commit();
			sb.setProgress(fSize);
			

		}
	}
	
		void display(){
			// Returns to the top so each newly shown entry is read from its start.
			sv1.scrollTo(0, 0);
			
		
			// mainid must be non-null; the three branches differ only in the array resource and
			// toast wording, and any other id leaves both text views unchanged.
			if(mainid.equals("btn1")){
			String[] array=getResources().getStringArray(R.array.btn1details);
			
			// Clamp example with five entries: next from index 4 gives 5, reset to 4; previous
			// from 0 gives -1, reset to 0.
			if(index>array.length-1){
				Toast.makeText(this, "You Reached At Last", Toast.LENGTH_SHORT).show();
				index=array.length-1;
			}
			if(index<0){
				Toast.makeText(this, "You Reached At First", Toast.LENGTH_SHORT).show();
				index=0;
			}

			// The heading ends with the 1-based position, so index 2 shows 3.
			tv2.setText("\u00e0\u00a4\u00b5\u00e0\u00a4\u0153\u00e0\u00a4\u00a8 \u00e0\u00a4\u2022\u00e0\u00a4\u00ae\u00e0\u00a5\u20ac \u00e0\u00a4\u2022\u00e0\u00a4\u00b0\u00e0\u00a4\u00a3\u00e0\u00a5\u008d\u00e0\u00a4\u00af\u00e0\u00a4\u00be\u00e0\u00a4\u00b8\u00e0\u00a4\u00be\u00e0\u00a4\u00a0\u00e0\u00a5\u20ac 5 \u00e0\u00a4\u00b8\u00e0\u00a5\u2039\u00e0\u00a4\u00aa\u00e0\u00a5\u2021 \u00e0\u00a4\u2030\u00e0\u00a4\u00aa\u00e0\u00a4\u00be\u00e0\u00a4\u00af :"+(index+1));
			// Entries are stored as HTML and rendered with Html.fromHtml.
			tv.setText(Html.fromHtml(array[index]));}

			else if (mainid.equals("btn2")) {
				String[] array = getResources().getStringArray(R.array.btn2details);

				if (index > array.length - 1) {
					Toast.makeText(this, "You Have Reached At Last", Toast.LENGTH_SHORT).show();
					index = array.length - 1;
				}

				if (index < 0) {
					Toast.makeText(this, "You Have Reached At First", Toast.LENGTH_SHORT).show();
					index = 0;
				}

				tv2.setText("\u00e0\u00a4\u00b5\u00e0\u00a4\u0153\u00e0\u00a4\u00a8 \u00e0\u00a4\u2022\u00e0\u00a4\u00ae\u00e0\u00a5\u20ac \u00e0\u00a4\u2022\u00e0\u00a4\u00b0\u00e0\u00a4\u00a3\u00e0\u00a5\u008d\u00e0\u00a4\u00af\u00e0\u00a4\u00be\u00e0\u00a4\u00b8\u00e0\u00a4\u00be\u00e0\u00a4\u00a0\u00e0\u00a5\u20ac 5 \u00e0\u00a4\u00b8\u00e0\u00a5\u2039\u00e0\u00a4\u00aa\u00e0\u00a5\u2021 \u00e0\u00a4\u2030\u00e0\u00a4\u00aa\u00e0\u00a4\u00be\u00e0\u00a4\u00af :" + (index + 1));

				tv.setText(Html.fromHtml(array[index]));
			}

			else if (mainid.equals("btn3")) {
				String[] array = getResources().getStringArray(R.array.btn3details);

				if (index > array.length - 1) {
					Toast.makeText(this, "You Have Reached At Last", Toast.LENGTH_SHORT).show();
					index = array.length - 1;
				}

				if (index < 0) {
					Toast.makeText(this, "You Have Reached At First", Toast.LENGTH_SHORT).show();
					index = 0;
				}

				tv2.setText("\u00e0\u00a4\u00b5\u00e0\u00a4\u0153\u00e0\u00a4\u00a8 \u00e0\u00a4\u2022\u00e0\u00a4\u00ae\u00e0\u00a5\u20ac \u00e0\u00a4\u2022\u00e0\u00a4\u00b0\u00e0\u00a4\u00a3\u00e0\u00a5\u008d\u00e0\u00a4\u00af\u00e0\u00a4\u00be\u00e0\u00a4\u00b8\u00e0\u00a4\u00be\u00e0\u00a4\u00a0\u00e0\u00a5\u20ac 5 \u00e0\u00a4\u00b8\u00e0\u00a5\u2039\u00e0\u00a4\u00aa\u00e0\u00a5\u2021 \u00e0\u00a4\u2030\u00e0\u00a4\u00aa\u00e0\u00a4\u00be\u00e0\u00a4\u00af :" + (index + 1));

				tv.setText(Html.fromHtml(array[index]));

			}

		}
		
	
		void fontSize(int size)
		{
			// Step n gives 15 + 5n sp, for example step 3 gives 30; a value outside 0 to 10
			// matches no case, so size and stored value stay as they were.
			switch(size)
			{
			case 0:
				edit.putInt("size", 0);
	    		tv.setTextSize(15);
				
				break;

			case 1:
				edit.putInt("size", 1);
	    		tv.setTextSize(20);
				
				break;
				
			case 2:
				edit.putInt("size", 2);
				tv.setTextSize(25);
				
				break;
			
			case 3:
				edit.putInt("size", 3);
				tv.setTextSize(30);
				
				break;
			
			case 4:
				edit.putInt("size", 4);
				tv.setTextSize(35);
				
				break;
			
			case 5:
				edit.putInt("size", 5);
				tv.setTextSize(40);
				
				break;
			
			case 6:
				edit.putInt("size", 6);
				tv.setTextSize(45);
				
				break;
			
			case 7:
				edit.putInt("size", 7);
				tv.setTextSize(50);
				
				break;
			
			case 8:
				edit.putInt("size", 8);
				tv.setTextSize(55);
				
				break;
			
			case 9:
				edit.putInt("size", 9);
				tv.setTextSize(60);
				
				break;
			
			case 10:
				edit.putInt("size", 10);
				tv.setTextSize(65);
				
				break;
			
			}
			// commit() writes synchronously on the calling thread, and runs even when no case
			// matched.
			edit.commit();
		}


		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			getMenuInflater().inflate(R.menu.first, menu);
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Item ids come from R.menu.first; any other item is passed to the superclass.
			switch (item.getItemId()) {
			case R.id.menuFontSize:
		
				fontSize();
		
				return true;
		
			case R.id.menuRateUs:
				rateUs();
				return true;
		
			case R.id.menuMoreApps:
				moreApps();
				return true;
		
			case R.id.menuShare:
				shareApp();
				return true;
		
			}
			return super.onOptionsItemSelected(item);
		}
		

}
