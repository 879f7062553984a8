/*
 * Drives a native star-field engine from a GLSurfaceView renderer: each frame just asks GL2JNIView
 * to update the engine. Each surface change turns the engine on with the new size, then reads the
 * "wallpaperSet" preferences, scales them into engine values and passes them through GL2JNIView
 * one by one. A listener can also be registered on another preference set.
 */
package com.jaltevo.triplea;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class StarWallpaperRenderer implements GLSurfaceView.Renderer{	
	float starSpeed = 50.0f;

	public StarWallpaperRenderer(Context context) {
		appContext = context;
		setup();
	}
	private PrefsListener prefsListener;
	static Context appContext;
	public static float viewWidth;
	public static float viewHeight;
	public static int starCount, colorMode;
	private SharedPreferences prefs;
	public void setup(){
	}

	private class PrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
	            String key) {
	    }

	};

	public void registerPreferences(SharedPreferences sharedPrefs) {
	    prefsListener = new PrefsListener();
	    prefs = sharedPrefs;
	    prefs.registerOnSharedPreferenceChangeListener(prefsListener);
	    // Passing a null key runs the listener once against the current values, before any change
	    // arrives.
	    prefsListener.onSharedPreferenceChanged(prefs, null);
	}


	public void onDrawFrame(GL10 gl) {
		GL2JNIView.UpdateStarEngine();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
       SharedPreferences wallpaperSet = appContext.getSharedPreferences("wallpaperSet", Context.MODE_PRIVATE);
   	   float thickValue = wallpaperSet.getInt("THICK", 5);
	   float tailValue = wallpaperSet.getInt("TAIL", 7);
	   int number = wallpaperSet.getInt("NUMBER", 9999);
	   int color = wallpaperSet.getInt("COLORS", 0);
	   boolean auto = wallpaperSet.getBoolean("AUTO", false);
	   		// The default 9999 sends 10000 stars, while a stored -1 becomes 0 and is not sent.
	   		number = number + 1;
	   		// Maps the tail setting to a factor, so the default 7 gives 0.99-(0.2-0.14)=0.93.
	   		tailValue = 0.99f-(0.2f-0.02f*tailValue);
	   		// The default thickness 5 becomes 5*0.4+1=3.0.
	   		thickValue = thickValue*0.4f+1.0f;
			Log.e("hmmm haha","Renderer onSurfaceChanged");
			GL2JNIView.TurnOnStarEngine(width, height);
			if(number!=0)
				GL2JNIView.JNINumber(number);
			if(tailValue!=0)
				GL2JNIView.JNITail(tailValue);
			if(thickValue!=0)
				GL2JNIView.JNIThick(thickValue);
			if(color!=0)//0 is fall back with no pref
				GL2JNIView.JNIColor(color);
			GL2JNIView.JNIAuto(auto);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}
}
