/*
 * Creates a wallpaper engine under Robolectric and checks that its renderer turns stored settings
 * into engine values, then takes it through hide, show and destroy.
 */
package com.jaltevo.triplea;

import static org.junit.Assert.assertEquals;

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
		// The colour is preset to 2, so the later check shows that COLORS 0 leaves it alone.
		StarEngine.color = 2;

		// At the low end, THICK 0 gives 1.0, while TAIL 10 gives 0.99 and NUMBER 499 gives 500.
		MainActivityTest.assertEngineGets(engine.renderer, 480, 800, 500, 0.99f, 1.0f, false);
		assertEquals(2, StarEngine.color);

		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		engine.onDestroy();
	}
}
