/*
 * Settings screen for the live wallpaper, backed by the private preferences file "wallpaperSet".
 * onCreate binds the preference XML to that file and hooks the MUSIC checkbox, so toggling it
 * starts or pauses the shared music player at once. onPreferenceTreeClick dispatches on the
 * clicked preference's key. COLORS opens a single-choice dialog that pushes the chosen art mode
 * into two static renderer fields and saves it under COLORS, and SETLWP opens the system
 * live-wallpaper chooser. The other known keys build dialogs whose buttons open external pages
 * chosen by the static edition value; each branch fills the shared dialogBuilder field, and one
 * show call at the end displays it.
 */
package com.jaltevo.triplea;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.util.Log;

public class WallpaperSettings extends PreferenceActivity 
implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Shared by every dialog branch of onPreferenceTreeClick; each click that builds a dialog
	 * replaces it with a new builder before the final show call.
	 */
	AlertDialog.Builder dialogBuilder;

	/**
	 * The array order defines the art-mode index: the position a user picks is the number stored
	 * under COLORS and written to both renderer fields, so reordering entries changes what saved
	 * values mean.
	 */
	String[] artModes = {"Art Wave","Art Particle","Art Gravity","Art Lightning","Art Linear"};

	/**
	 * Static selector for per-distribution text and links: 2 and 3 pick the non-English dialog
	 * messages, any other value the English ones, and 0 through 3 each map to one store link in
	 * the link dialogs.
	 */
	public static int edition;
	/**
	 * Holds the most recent external link intent; each button handler overwrites it just before
	 * starting it.
	 */
	Intent linkIntent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before addPreferencesFromResource so the inflated preferences read and write
		// the "wallpaperSet" file, the same file the art-mode code opens by name with
		// MODE_PRIVATE.
		getPreferenceManager().setSharedPreferencesName("wallpaperSet");
		addPreferencesFromResource(R.xml.settings);
		// Paired with the unregister call in onDestroy so the listener does not outlive the
		// activity.
		getPreferenceManager().getSharedPreferences()
		.registerOnSharedPreferenceChangeListener(this);

		// Requires the settings XML to define a CheckBoxPreference keyed MUSIC; if it is absent,
		// findPreference returns null and the next call fails.
		CheckBoxPreference check = (CheckBoxPreference)getPreferenceManager().findPreference("MUSIC");
		// Applies the toggle to the player immediately instead of waiting for the stored value to
		// be read elsewhere; the boolean arrives as newValue and is compared through its string
		// form.
		check.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// With no player, nothing is started or paused, but the handler still returns true
				// so the checkbox value is saved.
				if(MainActivity.musicPlayer!=null){
				if(newValue.toString() == "true"){
					MainActivity.musicPlayer.start();
					MainActivity.musicOn=true;
				}else{MainActivity.musicPlayer.pause();MainActivity.musicOn=false;}
				}
				// Returning true lets the preference framework persist the new checked state.
				return true;
			}
		});
	}

	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences()
		.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * Called for every change in the "wallpaperSet" file while registered; it reacts to none,
	 * because the MUSIC listener and the art-mode dialog apply their effects directly.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}

	/**
	 * Every path returns false, so the click is never reported as consumed here. Each clicked
	 * preference needs a key, since getKey() is dereferenced at once; an unknown key returns
	 * before any dialog is shown.
	 */
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, 
			Preference preference) {
		if (preference.getKey().equals("COLORS")) {
			// Loads the saved art mode (0 if COLORS was never written) into both renderer fields
			// before the dialog is built, so the preselected radio item matches what was last
			// saved.
			StarWallpaperRenderer.colorMode = GL2JNIView.renderer.artMode = this.getSharedPreferences("wallpaperSet", MODE_PRIVATE).getInt("COLORS",0);	//colorMode
			dialogBuilder = new AlertDialog.Builder(this,R.style.CustomAlertDialog);

			dialogBuilder.setIcon(R.drawable.sungs);
			dialogBuilder.setTitle("Choose One Art Mode");
			// The checked item passed here is the renderer's current artMode, which must lie
			// within 0 to 4 to match an artModes entry.
			dialogBuilder.setSingleChoiceItems(artModes,GL2JNIView.renderer.artMode,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					SharedPreferences
					.Editor
					editor;
					// Cases 0 to 4 have the same effect, since case 0 writes the literal 0, which
					// equals item. For example, tapping "Art Lightning" gives item 3: both
					// renderer fields become 3 and COLORS is saved as 3. Any other index returns
					// before commit, leaving the fields and file unchanged.
					switch (item) {
					case 0:
						GL2JNIView.renderer.artMode = item;
						StarWallpaperRenderer.colorMode = item;
						editor = WallpaperSettings.this.getSharedPreferences("wallpaperSet", 
								MODE_PRIVATE).edit();
						editor.putInt("COLORS", 0);//Wave
						break;
					case 1:
					case 2:
					case 3:
					case 4:
						GL2JNIView.renderer.artMode = item;
						StarWallpaperRenderer.colorMode = item;
						editor = WallpaperSettings.this.getSharedPreferences("wallpaperSet", 
								MODE_PRIVATE).edit();				
						editor.putInt("COLORS", item);			

						break;
					default:
						return;
					}
					// commit writes synchronously; the dialog stays open after a choice, so the
					// user can switch modes several times before pressing the neutral button.
					editor.commit();
				}
			}).create();
			// The neutral button is the only control added to close the art-mode dialog; it
			// cancels without further changes, since each choice was already saved.
			dialogBuilder.setNeutralButton("O K", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});	
		}
		else if (preference.getKey().equals("SETLWP")){
			Log.e("hmm","yaho");
			// Asks the system wallpaper picker to preview this app's Wallpaper service directly.
			// No dialog is built here, so the branch returns before the shared show call.
			Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
			intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", 
					new ComponentName(WallpaperSettings.this,
							Wallpaper.class));
			startActivity(intent);
			return false;
		}
		else if (preference.getKey().equals("JALTEVO")){
			dialogBuilder = new AlertDialog.Builder(this,R.style.CustomAlertDialog);
			dialogBuilder.setIcon(R.drawable.sungs);
			dialogBuilder.setTitle("Follow me !");
			// Only the message changes with edition; the buttons are the same for every edition.
			switch(edition){
			case 2:
			case 3:
				dialogBuilder.setMessage("페이스북이나 트위터를 follow 해주시면 Mirafield의 소식과 미디어아트 정보를 제공받으실 수 있습니다.");
				break;
			default:
				dialogBuilder.setMessage("If you follow Mirafield on twitter\n" +
						" you can learn more about\n" +
						" Mirafield Apps and Visual Art.");
			}
			// Back and outside taps do not dismiss this dialog; one of its three buttons must be
			// pressed.
			dialogBuilder.setCancelable(false);
			// Both link buttons let the dialog close after opening their page; the neutral button
			// just cancels.
			dialogBuilder.setPositiveButton("Follow on FaceBook", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/mirafieldstudio/"));
					startActivity(linkIntent);
				}
			});
			dialogBuilder.setNegativeButton("Follow on Twitter", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.twitter.com/mirafieldstudio/"));
					startActivity(linkIntent);
				}
			});
			dialogBuilder.setNeutralButton("Cancel", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					dialog.cancel();
				}
			});
		}else if (preference.getKey().equals("REVIEW")){
			dialogBuilder = new AlertDialog.Builder(this,R.style.CustomAlertDialog);
			dialogBuilder.setIcon(R.drawable.sungs);
			// This dialog sets no title, only an edition-dependent message and two buttons.
			switch(edition){
			case 2:
			case 3:
				dialogBuilder.setMessage("이 앱이 마음에 드시면 리뷰 하나 꼭 남겨주세요. 감사합니다 더 좋은 미디어아트 프로그램을 만들겠습니다.");
				break;
			default:
				dialogBuilder.setMessage("If you like our app, would you mind talking " +
						"a moment to rate it? \nThanks in advance");
			}
			dialogBuilder.setPositiveButton("Yes,let's go", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					// Picks the store link for the reviewed app by edition; values outside 0 to 3
					// match no case and leave linkIntent as it was from any earlier link.
					switch(edition){
					case 0:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.mirafield.triplea"));
						break;
					case 1:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.mirafield.triplea"));
						break;
					case 2:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000663189"));
						break;
					case 3:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.mirafield.bigbanghd"));
						break;
					}
					startActivity(linkIntent);
				}
			});

			dialogBuilder.setNeutralButton("No thanks", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					dialog.cancel();
				}
			});
		}else if (preference.getKey().equals("APPS")){
			dialogBuilder = new AlertDialog.Builder(this,R.style.CustomAlertDialog);
			dialogBuilder.setIcon(R.drawable.sungs);
			// Title-only dialog: the positive button opens a store listing chosen by edition, the
			// neutral one closes it.
			dialogBuilder.setTitle("Do you need More Mirafield Apps ?");
			dialogBuilder.setPositiveButton("Yes,let's go", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					switch(edition){
					case 0:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/search?q=pub:Mirafield"));
						break;
					case 1:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.mirafield.bigbanghd&showAll=1"));
						break;
					case 2:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;
					case 3:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.mirafield.bigbanghd"));
						break;
					}
					startActivity(linkIntent);
				}
			});
			dialogBuilder.setNeutralButton("No thanks", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					dialog.cancel();
				}
			});
		}
		else if (preference.getKey().equals("ATOMUS3D")){
			dialogBuilder = new AlertDialog.Builder(this,R.style.CustomAlertDialog);
			dialogBuilder.setIcon(R.drawable.sungs);
			// From here on, each product branch follows one pattern: an icon, a fixed message, a
			// positive button whose link depends on edition, and a neutral button that cancels.
			dialogBuilder.setMessage("Atomus3D is our newest awesome app. You can watch the" +
					" video to get it. \nThank you for your interst ");
			dialogBuilder.setPositiveButton("Yes,let's go", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					switch(edition){
					case 0:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.mirafield.geoart"));
						break;
					case 1:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.mirafield.geoart"));
						break;
					case 2:
						// Editions 2 and 3 reuse the same store links across several product
						// branches, so only editions 0 and 1 point at a different product per
						// branch.
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;
					case 3:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.mirafield.bigbanghd"));
						break;
					}
					startActivity(linkIntent);
				}
			});

			dialogBuilder.setNeutralButton("No thanks", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					dialog.cancel();
				}
			});
		}
		else if (preference.getKey().equals("TRIPLEAHD")){
			dialogBuilder = new AlertDialog.Builder(this,R.style.CustomAlertDialog);
			dialogBuilder.setIcon(R.drawable.sungs);
			dialogBuilder.setMessage("Meet Triple A. You can watch the" +
					" video to get it. \nThank you for your interst ");
			dialogBuilder.setPositiveButton("Yes,let's go", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					switch(edition){
					case 0:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.mirafield.triplea"));
						break;
					case 1:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.mirafield.triplea"));
						break;
					case 2:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;
					case 3:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.mirafield.bigbanghd"));
						break;
					}
					startActivity(linkIntent);
				}
			});

			dialogBuilder.setNeutralButton("No thanks", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					dialog.cancel();
				}
			});
		}
		else if (preference.getKey().equals("LINEARHD")){
			dialogBuilder = new AlertDialog.Builder(this,R.style.CustomAlertDialog);
			dialogBuilder.setIcon(R.drawable.sungs);
			dialogBuilder.setMessage("Meet Linear Art. You can watch this " +
					"video to get it. \nThank you for your interst ");
			dialogBuilder.setPositiveButton("Yes,let's go", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					switch(edition){
					case 0:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.mirafield.particleart"));
						break;

					case 1:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.mirafield.particleart"));
						break;

					case 2:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;
					case 3:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.mirafield.bigbanghd"));
						break;

					}
					startActivity(linkIntent);
				}
			});

			dialogBuilder.setNeutralButton("No thanks", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					dialog.cancel();
				}
			});
		}
		else if (preference.getKey().equals("LIGHTNINGHD")){
			dialogBuilder = new AlertDialog.Builder(this,R.style.CustomAlertDialog);
			dialogBuilder.setIcon(R.drawable.sungs);
			dialogBuilder.setMessage("Meet Lightning Art. You can watch this " +
					"video to get it. \nThank you for your interst ");
			dialogBuilder.setPositiveButton("Yes,let's go", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					switch(edition){
					case 0:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.mirafield.neoarthd"));
						break;
					case 1:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.mirafield.neoarthd"));
						break;
					case 2:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;
					case 3:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.mirafield.bigbanghd"));
						break;
					}
					startActivity(linkIntent);
				}
			});

			dialogBuilder.setNeutralButton("No thanks", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					dialog.cancel();
				}
			});
		}
		else if (preference.getKey().equals("FLASIAHD")){
			dialogBuilder = new AlertDialog.Builder(this,R.style.CustomAlertDialog);
			dialogBuilder.setIcon(R.drawable.sungs);
			dialogBuilder.setMessage("Meet Flasia. You can watch this video to get it. \nThank you for your interst ");

			dialogBuilder.setPositiveButton("Yes,let's go", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					switch(edition){
					case 0:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.mirafield.fluidart"));
						break;
					case 1:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.mirafield.fluidart"));
						break;
					case 2:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;
					case 3:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.mirafield.bigbanghd"));
						break;
					}
					startActivity(linkIntent);
				}
			});

			dialogBuilder.setNeutralButton("No thanks", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					dialog.cancel();
				}
			});
		} else if (preference.getKey().equals("ROWAN")){
			dialogBuilder = new AlertDialog.Builder(this,R.style.CustomAlertDialog);
			// The music-credit dialog uses a different icon from the others, and its two link
			// buttons open fixed pages that do not depend on edition.
			dialogBuilder.setIcon(R.drawable.aden);
			dialogBuilder.setTitle("Follow Rowan");
			dialogBuilder.setMessage("The music is provided by Rowan Vale " +
					"\n Music producer, Singer, Songwriter");
			dialogBuilder.setPositiveButton("FaceBook", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/rowanvalepage/"));
					startActivity(intent);
				}
			});
			// The negative slot holds a second link rather than a dismiss action; dismissal is
			// left to the neutral Cancel button.
			dialogBuilder.setNegativeButton("Rowan.example", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.rowanvale.example/"));
					startActivity(intent);
				}
			});
			dialogBuilder.setNeutralButton("Cancel", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					dialog.cancel();
				}
			});
		} else if (preference.getKey().equals("ATOMUSHD")){
			dialogBuilder = new AlertDialog.Builder(this,R.style.CustomAlertDialog);
			dialogBuilder.setIcon(R.drawable.sungs);
			dialogBuilder.setMessage("Atomus is the most popular Interactive Art app in the world. You can watch this " +
					"video to get it. \nThank you for your interst ");
			dialogBuilder.setPositiveButton("Yes,let's go", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					switch(edition){
					case 0:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.mirafield.bigbanghd"));
						break;
					case 1:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.mirafield.bigbanghd"));
						break;
					case 2:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tsto.re/0000654033"));
						break;
					case 3:
						linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.mirafield.bigbanghd"));
						break;
					}
					startActivity(linkIntent);
				}
			});

			dialogBuilder.setNeutralButton("No thanks", new
					DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id)
				{
					dialog.cancel();
				}
			});
		}
		else { return false; }
		// One show call serves every dialog branch above, and each of those branches assigns a
		// fresh builder to dialogBuilder first.
		dialogBuilder.show();
		return false;
	}


	/**
	 * Adds nothing beyond the base class; preference values are refreshed by the framework and not
	 * reloaded here.
	 */
	@Override
    protected void onResume() {
        super.onResume();
        
    }
}
