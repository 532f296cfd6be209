/*
 * Plays a looping or one-shot sound while showing a splash layout and, unless the launching intent
 * sets "enableTimer" to false, finishes after SPLASH_DURATION and opens MainActivity. Playback is
 * paused in onPause and resumed in onResume, and onDestroy cancels the pending timer and releases
 * the player.
 */
package com.evraren.nadisignificators;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;

public class SplashScreen extends AppCompatActivity {

	/**
	 * Delay in milliseconds before MainActivity is opened.
	 */
	private static final int SPLASH_DURATION = 6000;
	
	private Context mCon;
	private MediaPlayer mPlayer;
	private boolean enableTimer = true;
	private Handler handler;
	
     
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
         setContentView(R.layout.activity_splash_screen);  
         
       handler = new Handler();
        
        mCon = this;
        mPlayer = MediaPlayer.create(getApplicationContext(),R.raw.shankh);
        
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
        	// Without extras, or without this key, the timer stays on.
        	enableTimer = bundle.getBoolean("enableTimer",true);
        	// Looping is switched off again below when the timer is on, so the sound keeps looping
        	// only when the timer is off and the screen stays until closed.
        	mPlayer.setLooping(true);
        }
               
        Log.d("splash screen", "timer "+enableTimer);
        if(enableTimer)
        { 
        	mPlayer.setLooping(false);
        	//handler to finish splash screen
        	Log.d("splash screen", "delay started");
        	handler.postDelayed(new Runnable() {
        		
        		@Override
        		public void run() {
        			// Finishing first takes the splash off the back stack, so back from
        			// MainActivity does not return here.
        			finish();
        			startActivity(new Intent(mCon,MainActivity.class));
        		}
        	},SPLASH_DURATION);
        }
	}
	
	@Override
	protected void onResume(){
        // onResume also runs right after onCreate, so this starts the first playback.
        if(!mPlayer.isPlaying())
            mPlayer.start();
        super.onResume();
    }
 
    @Override
    protected void onPause(){
        if(mPlayer.isPlaying())
            mPlayer.pause();
        super.onPause();
    }
     
    @Override
    protected void onDestroy(){
        enableTimer = !enableTimer;
        // A null token removes every pending callback, so a splash destroyed before the delay ends
        // never opens MainActivity.
        handler.removeCallbacksAndMessages(null);
        if(mPlayer!=null){
            mPlayer.stop();
            mPlayer.release();
        }
        super.onDestroy();
    }
}
