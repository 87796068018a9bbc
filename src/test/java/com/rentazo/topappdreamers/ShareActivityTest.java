/*
 * Writes a small JPEG into the cache directory, starts ShareActivity with its file URI, and checks
 * that the picture is shown. It then presses share and checks that the started activity is a
 * chooser wrapping an ACTION_SEND for that same URI, typed as image/jpeg.
 */
package com.rentazo.topappdreamers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

	@Test
	public void showsThePictureAndSharesItThroughAChooser() throws Exception {
		// A real file is written so that setImageURI has something to decode and the drawable is
		// not null.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "name.jpeg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A blank 8 by 8 bitmap is enough, since only the presence of the image is checked.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		Uri picture = Uri.fromFile(file);
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, new Intent().setData(picture)).setup().get();
		assertNotNull(((ImageView) share.findViewById(R.id.share_image)).getDrawable());
		share.findViewById(R.id.share_btn).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent as its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// The stream must be the very URI the activity was started with.
		assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
