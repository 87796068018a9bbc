/*
 * Asks the package manager for this package's activities that answer ACTION_MAIN with the launcher
 * category, and builds each one with the intent a launcher would send. After the main looper
 * settles, the whole window is drawn into a bitmap and written as a PNG named after the activity
 * class. Each entry's file and label are printed. It asserts nothing and fails only if an activity
 * cannot be built or a file cannot be written.
 */
package com.rentazo.topappdreamers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start command, not a test: opens each launcher entry of the manifest in Robolectric, as a
 * phone's launcher would, and writes a PNG of its screen under target/. Run with
 * mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(main, 0)) {
			// The class name is set on a copy, so the shared main intent stays unchanged between
			// entries.
			Intent intent = new Intent(main).setClassName(context, entry.activityInfo.name);
			Activity activity = Robolectric.buildActivity(
					Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
			// Lets posted layout and setup work run before the screen is drawn.
			ShadowLooper.idleMainLooper();
			View screen = activity.getWindow().getDecorView();
			Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(shot));
			// The path is relative to the working directory, and two entries with the same simple
			// class name would overwrite each other's file.
			String file = "target/" + activity.getClass().getSimpleName() + ".png";
			try (FileOutputStream out = new FileOutputStream(file)) {
				// The quality value of 100 has no effect for PNG, which is lossless.
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Wrote " + file + " (" + entry.loadLabel(context.getPackageManager()) + ")");
		}
	}
}
