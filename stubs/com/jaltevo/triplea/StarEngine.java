/*
 * Tests read these statics back; frames counts update calls.
 */
package com.jaltevo.triplea;

/**
 * Stand-in for the native star engine, which draws the particles and is not part of this
 * project. It keeps the last values that GL2JNIView hands it and counts the frames it was asked
 * to update; it draws nothing.
 */
public class StarEngine
{
	public static int width, height, number, color, frames;
	public static float tail, thick;
	public static boolean auto;

	public static void turnOn(int viewWidth, int viewHeight)
	{
		width = viewWidth;
		height = viewHeight;
	}

	public static void update()
	{
		frames++;
	}
}
