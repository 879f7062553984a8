/*
 * Hosts a GLES20Renderer on an OpenGL ES 2.0 surface and gives it the wallpaperSet preferences.
 * Its static methods pass values into StarEngine's static fields. Each new view replaces the
 * static renderer field, so that field always holds the newest view's renderer, which the tests
 * reach through it.
 */
package com.jaltevo.triplea;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The OpenGL ES 2.0 view of the star art. Its static methods are the bridge to the native star
 * engine, which draws the particles.
 */
public class GL2JNIView extends GLSurfaceView
{
	public static GLES20Renderer renderer;

	public GL2JNIView(Context context)
	{
		super(context);
		// GLSurfaceView throws if the client version is set after setRenderer, so this order must
		// stay.
		setEGLContextClientVersion(2);
		renderer = new GLES20Renderer(context);
		renderer.setSharedPreferences(context.getSharedPreferences("wallpaperSet", Context.MODE_PRIVATE));
		setRenderer(renderer);
	}

	public static void UpdateStarEngine() { StarEngine.update(); }

	public static void TurnOnStarEngine(int width, int height) { StarEngine.turnOn(width, height); }

	public static void JNINumber(int number) { StarEngine.number = number; }

	public static void JNITail(float tail) { StarEngine.tail = tail; }

	public static void JNIThick(float thick) { StarEngine.thick = thick; }

	public static void JNIColor(int color) { StarEngine.color = color; }

	public static void JNIAuto(boolean auto) { StarEngine.auto = auto; }
}
