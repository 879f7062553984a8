package com.jaltevo.triplea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	@Test
	public void engineRendersStoredSettings() {
		Wallpaper service = Robolectric.setupService(Wallpaper.class);
		service.getSharedPreferences("wallpaperSet", Context.MODE_PRIVATE).edit().putInt("THICK", 0)
				.putInt("TAIL", 10).putInt("NUMBER", 499).putInt("COLORS", 0).commit();
		Wallpaper.StarWallpaperEngine engine = (Wallpaper.StarWallpaperEngine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		StarEngine.color = 2;

		engine.renderer.onSurfaceChanged(null, 480, 800);
		assertEquals(480, StarEngine.width);
		assertEquals(800, StarEngine.height);
		assertEquals(500, StarEngine.number);
		assertEquals(0.99f, StarEngine.tail, 1e-5f);
		assertEquals(1.0f, StarEngine.thick, 1e-5f);
		assertFalse(StarEngine.auto);
		assertEquals(2, StarEngine.color);
		int frames = StarEngine.frames;
		engine.renderer.onDrawFrame(null);
		assertEquals(frames + 1, StarEngine.frames);

		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		engine.onDestroy();
	}
}
