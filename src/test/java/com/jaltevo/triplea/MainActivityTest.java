/*
 * Robolectric tests for MainActivity and for how GLES20Renderer hands the stored settings to
 * StarEngine. The player and the musicOn flag are static and outlive each test, so registerMusic
 * resets them before every test. assertEngineGets is shared with WallpaperTest: it sizes the
 * surface, reads back the StarEngine statics and checks that one draw adds one frame.
 */
package com.jaltevo.triplea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	SharedPreferences prefs;

	/** The device's part: the music resource can be played. */
	static void registerMusic() {
		MainActivity.musicPlayer = null;
		MainActivity.musicOn = false;
		// ShadowMediaPlayer can prepare only data sources that have registered media info, here
		// 1000 ms long with no preparation delay, so MediaPlayer.create on the raw resource
		// succeeds.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.jaltevo.triplea/" + R.raw.music),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Sizes the renderer's surface and draws a frame as the GL thread would, and checks what the engine got. */
	static void assertEngineGets(GLSurfaceView.Renderer renderer, int width, int height, int number, float tail,
			float thick, boolean auto) {
		renderer.onSurfaceChanged(null, width, height);
		assertEquals(width, StarEngine.width);
		assertEquals(height, StarEngine.height);
		assertEquals(number, StarEngine.number);
		assertEquals(tail, StarEngine.tail, 1e-5f);
		assertEquals(thick, StarEngine.thick, 1e-5f);
		assertEquals(auto, StarEngine.auto);
		// frames is static and keeps counting across tests, so the check compares against the
		// value read just before drawing.
		int frames = StarEngine.frames;
		renderer.onDrawFrame(null);
		assertEquals(frames + 1, StarEngine.frames);
	}

	@Before
	public void setUp() {
		registerMusic();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("wallpaperSet", Context.MODE_PRIVATE);
	}

	@Test
	public void startsWithArtViewAndLoopingMusic() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof GL2JNIView);
		assertTrue(MainActivity.musicPlayer.isPlaying());
		assertTrue(MainActivity.musicPlayer.isLooping());
		assertTrue(MainActivity.musicOn);
	}

	@Test
	public void musicOffInSettingsStaysSilent() {
		prefs.edit().putBoolean("MUSIC", false).commit();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertFalse(MainActivity.musicPlayer.isPlaying());
		assertFalse(MainActivity.musicOn);
	}

	@Test
	public void rendererHandsStoredSettingsToEngine() {
		prefs.edit().putInt("THICK", 5).putInt("TAIL", 7).putInt("NUMBER", 9999).putInt("COLORS", 3)
				.putBoolean("AUTO", true).commit();
		// setup runs onCreate, which makes GL2JNIView.renderer this activity's renderer.
		Robolectric.buildActivity(MainActivity.class).setup();
		// These are what the renderer must make of the stored values: NUMBER 9999 becomes 10000
		// stars, TAIL 7 becomes 0.93 and THICK 5 becomes 3.0, while width and height pass through
		// unchanged.
		assertEngineGets(GL2JNIView.renderer, 720, 1280, 10000, 0.93f, 3.0f, true);
		assertEquals(3, StarEngine.color);

		// COLORS 0 sends no colour: the engine keeps the one it has.
		prefs.edit().putInt("COLORS", 0).commit();
		// Calling onSurfaceChanged again makes the renderer reread the preferences, as a surface
		// that comes back would.
		GL2JNIView.renderer.onSurfaceChanged(null, 720, 1280);
		assertEquals(3, StarEngine.color);
	}
}
