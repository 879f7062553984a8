/*
 * Robolectric tests for the WallpaperSettings screen, which shares the wallpaperSet preferences
 * with both renderers. click performs a preference click and idles the main looper, so that queued
 * dialogs and activity starts take place, then returns the latest AlertDialog. press clicks one
 * button of that dialog and returns the intent it started. The tests cover the defaults written on
 * open, the colour list, the link buttons, the live-wallpaper chooser and the music toggle that
 * drives MainActivity's static player.
 */
package com.jaltevo.triplea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {
	WallpaperSettings settings;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		prefs = settings.getSharedPreferences("wallpaperSet", Context.MODE_PRIVATE);
	}

	/** Clicks an item as the settings list does, and returns the dialog that it shows. */
	AlertDialog click(String key) {
		settings.findPreference(key).performClick(settings.getPreferenceScreen());
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	Intent press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void opensWithEveryItemAndTheDefaults() {
		for (String key : new String[] {"MUSIC", "COLORS", "THICK", "TAIL", "NUMBER", "AUTO", "SETLWP", "JALTEVO",
				"REVIEW", "APPS", "ATOMUS3D", "TRIPLEAHD", "LINEARHD", "LIGHTNINGHD", "FLASIAHD", "ROWAN", "ATOMUSHD"}) {
			assertNotNull(key, settings.findPreference(key));
		}
		// Each default is read with the opposite fallback (false, true or -1), so an assert passes
		// only if opening the screen actually wrote that value.
		assertTrue(prefs.getBoolean("MUSIC", false));
		assertFalse(prefs.getBoolean("AUTO", true));
		assertEquals(5, prefs.getInt("THICK", -1));
		assertEquals(7, prefs.getInt("TAIL", -1));
		assertEquals(9999, prefs.getInt("NUMBER", -1));
	}

	@Test
	public void colorsDialogChecksSavedModeAndSavesThePick() {
		prefs.edit().putInt("COLORS", 2).commit();
		AlertDialog dialog = click("COLORS");
		assertEquals(5, dialog.getListView().getCount());
		assertEquals("Art Lightning", dialog.getListView().getItemAtPosition(3));
		// COLORS 2 was saved beforehand, so row 2 being checked shows the dialog reads the stored
		// mode; its five rows are modes 0 to 4.
		assertEquals(2, dialog.getListView().getCheckedItemPosition());

		shadowOf(dialog).clickOnItem(4);
		// Picking row 4 must both save it and set the static mode of each renderer, so that the
		// app's view and the wallpaper both see the new mode.
		assertEquals(4, prefs.getInt("COLORS", -1));
		assertEquals(4, GLES20Renderer.artMode);
		assertEquals(4, StarWallpaperRenderer.colorMode);
	}

	@Test
	public void linkItemsOpenTheirAddresses() {
		String[][] links = {
				{"JALTEVO", "http://www.facebook.com/mirafieldstudio/"},
				{"REVIEW", "http://market.android.com/details?id=com.mirafield.triplea"},
				{"APPS", "http://market.android.com/search?q=pub:Mirafield"},
				{"ATOMUS3D", "http://market.android.com/details?id=com.mirafield.geoart"},
				{"TRIPLEAHD", "http://market.android.com/details?id=com.mirafield.triplea"},
				{"LINEARHD", "http://market.android.com/details?id=com.mirafield.particleart"},
				{"LIGHTNINGHD", "http://market.android.com/details?id=com.mirafield.neoarthd"},
				{"FLASIAHD", "http://market.android.com/details?id=com.mirafield.fluidart"},
				{"ROWAN", "http://www.facebook.com/rowanvalepage/"},
				{"ATOMUSHD", "http://market.android.com/details?id=com.mirafield.bigbanghd"}};
		for (String[] link : links) {
			// For each link item, the positive button of its dialog must start a VIEW intent for
			// the address paired with that item.
			Intent intent = press(click(link[0]), AlertDialog.BUTTON_POSITIVE);
			assertEquals(link[0], Intent.ACTION_VIEW, intent.getAction());
			assertEquals(link[0], link[1], intent.getDataString());
		}
		// Two of the items give a second address on their negative button.
		assertEquals("http://www.twitter.com/mirafieldstudio/",
				press(click("JALTEVO"), AlertDialog.BUTTON_NEGATIVE).getDataString());
		assertEquals("http://www.rowanvale.example/",
				press(click("ROWAN"), AlertDialog.BUTTON_NEGATIVE).getDataString());
		// edition is static, so the finally block puts it back to 0; otherwise later tests would
		// get the other APPS targets that editions 2 and 3 select.
		try {
			WallpaperSettings.edition = 2;
			assertEquals("http://tsto.re/0000654033", press(click("APPS"), AlertDialog.BUTTON_POSITIVE).getDataString());
			WallpaperSettings.edition = 3;
			assertEquals("samsungapps://ProductDetail/com.mirafield.bigbanghd",
					press(click("APPS"), AlertDialog.BUTTON_POSITIVE).getDataString());
		} finally {
			WallpaperSettings.edition = 0;
		}
	}

	@Test
	public void setLiveWallpaperOpensTheChooserOnWallpaper() {
		// SETLWP shows no dialog: the click itself starts the system live-wallpaper chooser, and
		// the component extra preselects this app's Wallpaper service.
		click("SETLWP");
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
		assertEquals(new ComponentName(settings, Wallpaper.class),
				intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
	}

	@Test
	public void musicPausesAndStartsThePlayer() {
		// A playing player is needed first, so MainActivity is built with the music registered;
		// each MUSIC click flips the player, musicOn and the stored value.
		MainActivityTest.registerMusic();
		Robolectric.buildActivity(MainActivity.class).setup();
		click("MUSIC");
		assertFalse(MainActivity.musicPlayer.isPlaying());
		assertFalse(MainActivity.musicOn);
		assertFalse(prefs.getBoolean("MUSIC", true));
		click("MUSIC");
		assertTrue(MainActivity.musicPlayer.isPlaying());
		assertTrue(MainActivity.musicOn);

		// With no player the value is still saved.
		MainActivity.musicPlayer = null;
		click("MUSIC");
		assertFalse(prefs.getBoolean("MUSIC", true));
		// With no player, musicOn keeps its last value, true, even though false is stored.
		assertTrue(MainActivity.musicOn);
	}
}
