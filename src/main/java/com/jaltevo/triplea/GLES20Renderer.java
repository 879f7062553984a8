/*
 * A GLSurfaceView renderer that leaves drawing to a native engine, which it reaches through static
 * calls on GL2JNIView. On each surface change it reads the "wallpaperSet" preferences and maps
 * them into engine values. It then starts the engine at the surface size and sends each nonzero
 * value. Each frame only asks the engine to update.
 */
package com.jaltevo.triplea;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLES20Renderer implements GLSurfaceView.Renderer
{
	static final String TAG = "GLES20Renderer";

	private FloatBuffer triangleVB;

	float FPS = 50;
	float Tc = 1 / FPS;

	int Nrenderedframe = 0;

	boolean reloadedTextures = false;
	boolean preferencesChanged = false;

	Bitmap mBitmap1 = null; // all bitmaps for display.
	Bitmap mBitmap2 = null; // all bitmaps for display.
	Bitmap mBitmap3 = null;

	private SharedPreferences preferences_;
	private SettingsUpdater settingsUpdater_;

	public static float tail = 0; // global variable
	public static float thick = 0;
	public static int number = 0;
	public static int colors = 0;
	public static int artMode = 0;

	public static int mBump = 20;
	
	static Context mContext;

	public GLES20Renderer(Context context)
	{
		mContext = context;
		initialize();
	}

	public void setSharedPreferences(SharedPreferences sharedPref)
	{
		settingsUpdater_ = new SettingsUpdater(this);
		preferences_ = sharedPref;
		preferences_.registerOnSharedPreferenceChangeListener(settingsUpdater_);
		// Calling the listener once with a null key runs its handling straight away.
		settingsUpdater_.onSharedPreferenceChanged(preferences_, null);
	}

	/**
	 * Called whenever the preferences are changed.
	 */
	private class SettingsUpdater implements SharedPreferences.OnSharedPreferenceChangeListener
	{
		private GLES20Renderer renderer_;

		public SettingsUpdater(GLES20Renderer renderer)
		{
			renderer_ = renderer;
		}

		// The renderer reads the settings in onSurfaceChanged.
		public void onSharedPreferenceChanged(
				SharedPreferences sharedPreferences, String key)
		{

		}
	}

	public void onSurfaceCreated(GL10 glUnused, EGLConfig config)
	{	}

	public void initialize()
	{	}

	public void onDrawFrame(GL10 glUnused)
	{	
		// The native engine draws the whole frame; this renderer makes no GL calls of its own.
		GL2JNIView.UpdateStarEngine();
	}

	public void onSurfaceChanged(GL10 glUnused, int width, int height)
	{	SharedPreferences prefs = mContext.getSharedPreferences("wallpaperSet", Context.MODE_PRIVATE);
		float thickness = prefs.getInt("THICK", 5);
		float tails = prefs.getInt("TAIL", 7);
		int particleNumber = prefs.getInt("NUMBER", 9999);
		int particleColors = prefs.getInt("COLORS", 0);
		boolean auto = prefs.getBoolean("AUTO", false);
		
		
		// With the default of 9999 the engine receives 10000.
		particleNumber += 1;
		// With the default of 7 this gives 0.99 - (0.2 - 0.14) = 0.93; a setting of 10 gives 0.99,
		// and larger settings go above 0.99.
		tails = 0.99f - (0.2f - 0.02f*tails);
		// With the default of 5 this gives 3.0, and a setting of 0 gives 1.
		thickness = 0.4f*thickness + 1;
		
		Log.e("hmmm haha", "Renderer onSurfaceChanged");
		GL2JNIView.TurnOnStarEngine(width, height);
		if (particleNumber!=0) {GL2JNIView.JNINumber(particleNumber);}
		if (tails!=0) {GL2JNIView.JNITail(tails);}
		if (thickness!=0) {GL2JNIView.JNIThick(thickness);}
		// With the default color setting of 0, no color call is made.
		if (particleColors!= 0) {GL2JNIView.JNIColor(particleColors);}
		GL2JNIView.JNIAuto(auto);
	}
}
