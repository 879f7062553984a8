/*
 * Runs the star art as a live wallpaper. Each engine wraps a GLSurfaceView whose getHolder returns
 * the engine's surface holder, so GLSurfaceView's GL thread draws on the wallpaper surface. A
 * StarWallpaperRenderer registered with the wallpaperSet preferences does the drawing. Visibility
 * changes pause and resume that thread, and onDestroy ends it.
 */
package com.jaltevo.triplea;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: its engine draws with a StarWallpaperRenderer on the wallpaper's surface.
 */
public class Wallpaper extends WallpaperService
{
	@Override
	public Engine onCreateEngine()
	{
		return new StarWallpaperEngine();
	}

	class StarWallpaperEngine extends Engine
	{
		/**
		 * A GLSurfaceView that draws on the engine's surface instead of a window's.
		 */
		class WallpaperGLSurfaceView extends GLSurfaceView
		{
			WallpaperGLSurfaceView(Context context)
			{
				super(context);
			}

			@Override
			public SurfaceHolder getHolder()
			{
				return getSurfaceHolder();
			}

			void onDestroy()
			{
				// The view is never attached to a window, so it never gets this call itself;
				// calling it here is what stops its GL thread when the engine dies.
				super.onDetachedFromWindow();
			}
		}

		WallpaperGLSurfaceView glSurfaceView;
		StarWallpaperRenderer renderer;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			glSurfaceView = new WallpaperGLSurfaceView(Wallpaper.this);
			glSurfaceView.setEGLContextClientVersion(2);
			renderer = new StarWallpaperRenderer(Wallpaper.this);
			renderer.registerPreferences(getSharedPreferences("wallpaperSet", MODE_PRIVATE));
			glSurfaceView.setRenderer(renderer);
		}

		// The renderer reads the settings in onSurfaceChanged, so a change applies when the
		// surface comes back.
		@Override
		public void onVisibilityChanged(boolean visible)
		{
			super.onVisibilityChanged(visible);
			if (visible) {
				glSurfaceView.onResume();
			} else {
				glSurfaceView.onPause();
			}
		}

		@Override
		public void onDestroy()
		{
			super.onDestroy();
			glSurfaceView.onDestroy();
		}
	}
}
