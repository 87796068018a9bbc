/*
 * Test helpers shared by both editors' tests. draw() renders a view on a Canvas subclass that
 * records bitmaps and path texts instead of painting them. pickFromGrid runs the grid activity
 * that an editor started and hands its result back. The assert…Job helpers each play a full user
 * flow against the view ids they are given. Dialog helpers read Robolectric's latest dialog, so
 * each must be called right after the click that opens it. Steps that post work end by idling the
 * main looper.
 */
package com.rentazo.topappdreamers;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.multitouch.controller.ImageEntity;
import com.multitouch.controller.MultiTouchEntity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

/** The editors' tests share these: what a view draws, views by type, and the grid's round trip. */
final class EditorTesting {

	/** What a view drew: its background's centre pixel, its texts, their paints and start points. */
	static final class Drawing {
		/**
		 * Each drawBitmap call overwrites this, so it holds the last bitmap's centre pixel, or 0
		 * if none was drawn.
		 */
		int background;
		final List<String> texts = new ArrayList<>();
		final List<Paint> paints = new ArrayList<>();
		final List<float[]> starts = new ArrayList<>();
	}

	/**
	 * The view must already be laid out: a width or height of 0 makes createBitmap throw.
	 */
	static Drawing draw(View view) {
		final Drawing drawing = new Drawing();
		Bitmap target = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		// The overridden calls record and do not draw, so those bitmaps and texts never reach the
		// target.
		view.draw(new Canvas(target) {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				// Only the four-argument drawBitmap overload is intercepted; other overloads draw
				// as usual.
				drawing.background = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
			}

			@Override
			public void drawTextOnPath(String text, Path path, float h, float v, Paint paint) {
				drawing.texts.add(text);
				// The paint is copied so that later changes the view makes to its own paint do not
				// alter the record.
				drawing.paints.add(new Paint(paint));
				float[] start = new float[2];
				// Distance 0 along the path gives its first point; the h and v offsets passed to
				// the call are not applied.
				new PathMeasure(path, false).getPosTan(0, start, null);
				drawing.starts.add(start);
			}
		});
		return drawing;
	}

	static View nameView(Activity editor, int maskLayout) {
		return ((ViewGroup) editor.findViewById(maskLayout)).getChildAt(0);
	}

	/**
	 * Walks depth first, taking the root before its children in child order, so the last match is
	 * the deepest, latest one.
	 */
	static <T extends View> List<T> all(View root, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		// The instanceof test in the loop condition ends the walk at views that are not groups.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			found.addAll(all(((ViewGroup) root).getChildAt(i), type));
		}
		return found;
	}

	/**
	 * Unlike draw(), this paints for real, so pixels can be read from the result.
	 */
	static Bitmap shot(View view) {
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		return shot;
	}

	/** Runs the grid the editor started, checks its mode and request code, taps and hands back. */
	static void pickFromGrid(Activity editor, int valueObject, int requestCode, int position) {
		// Takes the next started-for-result intent off the shadow's queue, so each grid launch can
		// be picked only once.
		IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(ImageGridActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(valueObject, started.intent.getIntExtra("valueObject", 0));
		assertEquals(requestCode, started.requestCode);
		// The grid is built from the editor's own intent, so it sees the same valueObject mode.
		ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, started.intent).setup().get();
		((GridView) grid.findViewById(R.id.stickerGridView)).performItemClick(null, position, position);
		assertTrue(grid.isFinishing());
		// Delivers the grid's result code and data to the editor's onActivityResult under the
		// original request code.
		shadowOf(editor).receiveResult(started.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	/** Opens the name dialog with the editor's button, types the names and presses the button. */
	static void typeNames(Activity editor, int nameButton, int dialogButton, String... names) {
		editor.findViewById(nameButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Only two fields exist: more than two names overflows the array, and fewer leave the
		// remaining field as it was.
		int[] fields = {R.id.edit1, R.id.edit2};
		for (int i = 0; i < names.length; i++) {
			((EditText) dialog.findViewById(fields[i])).setText(names[i]);
		}
		dialog.getButton(dialogButton).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Opens the colour picker with the editor's button and returns its red, green and blue bars. */
	private static List<SeekBar> openColour(Activity editor, int colourButton) {
		editor.findViewById(colourButton).performClick();
		// Assumes the dialog's first three SeekBars, in walk order, are red, green and blue.
		return all(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), SeekBar.class);
	}

	private static int rgb(List<SeekBar> bars) {
		// Color.rgb sets alpha to 255, so the result compares directly with opaque paint colours.
		return Color.rgb(bars.get(0).getProgress(), bars.get(1).getProgress(), bars.get(2).getProgress());
	}

	private static void assertNamesDrawnIn(View nameView, int colour) {
		// If nothing is drawn, the loop passes without checking anything.
		for (Paint paint : draw(nameView).paints) {
			assertEquals(colour, paint.getColor());
		}
	}

	/** The picker opens on the name's colour; OK draws the names in the new one; Cancel keeps it. */
	static void assertColourJob(Activity editor, int colourButton, View nameView, int start) {
		// Worked flow: the bars are set to 200, 10, 0 and OK is pressed. Reopening must show the
		// same colour. Green is then moved to 255 and Cancel is pressed, so the names must still
		// be rgb(200, 10, 0).
		List<SeekBar> bars = openColour(editor, colourButton);
		assertEquals(start, rgb(bars));
		bars.get(0).setProgress(200);
		bars.get(1).setProgress(10);
		bars.get(2).setProgress(0);
		press(DialogInterface.BUTTON_POSITIVE);
		assertNamesDrawnIn(nameView, Color.rgb(200, 10, 0));
		bars = openColour(editor, colourButton);
		assertEquals(Color.rgb(200, 10, 0), rgb(bars));
		bars.get(1).setProgress(255);
		press(DialogInterface.BUTTON_NEGATIVE);
		assertNamesDrawnIn(nameView, Color.rgb(200, 10, 0));
	}

	/** Asserts by the width of a text that a paint draws in the given asset font. */
	static void assertFont(Activity editor, String font, Paint drawn) {
		// The copy keeps the drawn size and style and changes only the typeface, so equal widths
		// of "Name" point to the same font.
		Paint inFont = new Paint(drawn);
		inFont.setTypeface(Typeface.createFromAsset(editor.getAssets(), font));
		assertEquals(inFont.measureText("Name"), drawn.measureText("Name"), 0.01);
	}

	/** The font dialog lists 32 fonts; a tap on a row closes it and draws the names in that font. */
	static void assertFontJob(Activity editor, int fontButton, View nameView, int row, String font) {
		editor.findViewById(fontButton).performClick();
		Dialog fonts = ShadowDialog.getLatestDialog();
		ListView list = fonts.findViewById(R.id.id_list_view);
		// Expects 32 rows, matching the length of the font list.
		assertEquals(32, list.getAdapter().getCount());
		list.performItemClick(null, row, row);
		// A tap on a row must dismiss the dialog, and not just change the font.
		assertFalse(fonts.isShowing());
		for (Paint paint : draw(nameView).paints) {
			assertFont(editor, font, paint);
		}
	}

	static void assertToggles(Activity editor, int button, int... panels) {
		// The first press must show every panel and the second must hide them all. isShown also
		// requires every ancestor to be visible.
		for (boolean shown : new boolean[] {true, false}) {
			editor.findViewById(button).performClick();
			for (int panel : panels) {
				assertEquals(shown, editor.findViewById(panel).isShown());
			}
		}
	}

	static void assertHelpShowsUntilTapped(Activity editor, int helpButton) {
		editor.findViewById(helpButton).performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		List<ImageView> images = all(help.getWindow().getDecorView(), ImageView.class);
		// The last ImageView in walk order is taken as the help image; its pixel at (10, 10) is
		// compared with help1's centre pixel.
		ImageView image = images.get(images.size() - 1);
		assertEquals(centre(editor, R.drawable.help1), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(10, 10));
		image.performClick();
		assertFalse(help.isShowing());
	}

	static void assertBackAsksFirst(Activity editor, List<MultiTouchEntity> stickers) {
		// A sticker is added so the test can see it kept on No and dropped on Yes.
		stickers.add(new ImageEntity(BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker_1)));
		editor.onBackPressed();
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(editor.isFinishing());
		assertEquals(1, stickers.size());
		editor.onBackPressed();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(editor.isFinishing());
		assertTrue(stickers.isEmpty());
	}

	static void assertOnlyDpadCentreTaken(Activity editor) {
		// The centre key must be reported as handled, and another key such as A must not be.
		assertTrue(editor.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
		assertFalse(editor.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	/** Tests open the editors with both permissions granted; here one is missing. */
	static void assertPermissionsAskedOnlyWhenMissing(Activity editor) {
		// Nothing is requested, because the tests' setup granted both permissions before the
		// editor was built.
		assertNull(shadowOf(editor).getLastRequestedPermission());
		// A second editor is built without write permission; it must request read and write
		// together, in that order.
		shadowOf(editor.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
		Activity opened = Robolectric.buildActivity(editor.getClass()).setup().get();
		assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
				shadowOf(opened).getLastRequestedPermission().requestedPermissions);
	}

	/** Sticker 5 from the grid is drawn in the layer's middle, dragged, and is in the saved picture. */
	static void assertStickerJob(Activity editor, int stickerButton, int requestCode, int layerId, int doneButton) {
		// Mounted storage lets Done write the picture at the end of this flow.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		editor.findViewById(stickerButton).performClick();
		// Mode 3 at position 4 resolves to drawable sticker_5, since the listener asks for
		// sticker_ plus position + 1.
		pickFromGrid(editor, 3, requestCode, 4);
		int sticker = centre(editor, R.drawable.sticker_5);
		View layer = editor.findViewById(layerId);
		// (160, 160) is the middle of the layer on the 320px-wide test screen.
		assertEquals(sticker, shot(layer).getPixel(160, 160));
		drag(layer, 160, 160, 240, 100);
		assertEquals(sticker, shot(layer).getPixel(240, 100));
		// After the drag, the old spot must be fully transparent, so the sticker moved rather than
		// being copied.
		assertEquals(0, shot(layer).getPixel(160, 160));
		editor.findViewById(doneButton).performClick();
		// The saved file is read from the data of the share intent that Done started.
		Bitmap saved = BitmapFactory.decodeFile(shadowOf(editor).getNextStartedActivity().getData().getPath());
		assertNear(sticker, saved.getPixel(240, 100));
	}

	/** Done writes the area as a JPEG in the app's folder, opens the share screen on it and closes. */
	static void assertDoneJob(Activity editor, int doneButton, int areaId, List<MultiTouchEntity> stickers) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// This sticker must be cleared from the list once the save succeeds.
		stickers.add(new ImageEntity(BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker_1)));
		editor.findViewById(doneButton).performClick();
		Intent share = shadowOf(editor).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		File saved = new File(share.getData().getPath());
		// The picture must be written in a "Name Art" folder directly under external storage.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Name Art"), saved.getParentFile());
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap picture = BitmapFactory.decodeFile(saved.getPath(), options);
		// outMimeType is filled in by the decode and reflects the file's real format, not its
		// name.
		assertEquals("image/jpeg", options.outMimeType);
		View area = editor.findViewById(areaId);
		assertEquals(area.getWidth(), picture.getWidth());
		assertEquals(area.getHeight(), picture.getHeight());
		assertTrue(editor.isFinishing());
		assertTrue(stickers.isEmpty());
	}

	/** A failed save keeps the editor open, so Done can be pressed again once storage is back. */
	static void assertDoneWithoutStorageLetsRetry(Activity editor, int doneButton) {
		// Called before the storage state is set to mounted, so this first save is expected to
		// fail and leave no folder.
		editor.findViewById(doneButton).performClick();
		assertFalse(new File(Environment.getExternalStorageDirectory(), "Name Art").exists());
		assertNull(shadowOf(editor).getNextStartedActivity());
		// The toast text must match character for character, including the double space.
		assertEquals("Some  Problem Occured!! Please try again", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());
		// Once storage is mounted, a second press on the same editor must go through to the share
		// screen.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		editor.findViewById(doneButton).performClick();
		assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}

	/** Presses a button of the latest alert dialog and runs what it posts. */
	static void press(int dialogButton) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(dialogButton).performClick();
		ShadowLooper.idleMainLooper();
	}

	static int centre(Activity activity, int drawable) {
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawable);
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	static void drag(View view, float fromX, float fromY, float toX, float toY) {
		// One move event jumps straight to the target; the timestamps 0, 10 and 20 only keep the
		// events in order.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	/** JPEG is lossy: each channel within 8. */
	static void assertNear(int expected, int actual) {
		// The failure message is the actual colour in hex. For example, an expected red of 200
		// accepts 192 to 208; alpha is not compared.
		assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) <= 8
				&& Math.abs(Color.green(expected) - Color.green(actual)) <= 8
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8);
	}
}
