/*
 * Shows a GL2JNIView full screen and starts one looping music player when the stored MUSIC value
 * allows it.
 */
package com.jaltevo.triplea;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

/**
 * The launcher activity: shows the star art and plays the app's music.
 */
public class MainActivity extends Activity
{
	/**
	 * Made once and shared, so that the settings screen can pause and start it.
	 */
	public static MediaPlayer musicPlayer;
	public static boolean musicOn;

	GL2JNIView mView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mView = new GL2JNIView(getApplication());
		setContentView(mView);
		// The player is static and is made only while it is null, so a recreated activity reuses
		// it instead of starting a second copy of the track; musicOn is only ever set to true
		// here.
		if (musicPlayer == null) {
			musicPlayer = MediaPlayer.create(getApplication(), R.raw.music);
			musicPlayer.setLooping(true);
		}
		// MUSIC is on by default, as in settings.xml.
		if (getSharedPreferences("wallpaperSet", MODE_PRIVATE).getBoolean("MUSIC", true)) {
			musicPlayer.start();
			musicOn = true;
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Forwarding pause and resume lets GLSurfaceView stop and restart its GL thread with the
		// activity.
		mView.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mView.onResume();
	}
}
