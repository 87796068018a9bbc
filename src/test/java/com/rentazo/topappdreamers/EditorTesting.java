package com.rentazo.topappdreamers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The editors' tests share these: what a view draws, views by type, and the grid's round trip. */
final class EditorTesting {

	/** What a view drew: its background's centre pixel, its texts, their paints and start points. */
	static final class Drawing {
		int background;
		final List<String> texts = new ArrayList<>();
		final List<Paint> paints = new ArrayList<>();
		final List<float[]> starts = new ArrayList<>();
	}

	static Drawing draw(View view) {
		final Drawing drawing = new Drawing();
		Bitmap target = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(target) {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				drawing.background = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
			}

			@Override
			public void drawTextOnPath(String text, Path path, float h, float v, Paint paint) {
				drawing.texts.add(text);
				drawing.paints.add(new Paint(paint));
				float[] start = new float[2];
				new PathMeasure(path, false).getPosTan(0, start, null);
				drawing.starts.add(start);
			}
		});
		return drawing;
	}

	static View nameView(Activity editor, int maskLayout) {
		return ((ViewGroup) editor.findViewById(maskLayout)).getChildAt(0);
	}

	static <T extends View> List<T> all(View root, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			found.addAll(all(((ViewGroup) root).getChildAt(i), type));
		}
		return found;
	}

	static Bitmap shot(View view) {
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		return shot;
	}

	/** Runs the grid the editor started, checks its mode and request code, taps and hands back. */
	static void pickFromGrid(Activity editor, int valueObject, int requestCode, int position) {
		IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(ImageGridActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(valueObject, started.intent.getIntExtra("valueObject", 0));
		assertEquals(requestCode, started.requestCode);
		ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, started.intent).setup().get();
		((GridView) grid.findViewById(R.id.stickerGridView)).performItemClick(null, position, position);
		assertTrue(grid.isFinishing());
		shadowOf(editor).receiveResult(started.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	/** Opens the name dialog with the editor's button, types the names and presses the button. */
	static void typeNames(Activity editor, int nameButton, int dialogButton, String... names) {
		editor.findViewById(nameButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		int[] fields = {R.id.edit1, R.id.edit2};
		for (int i = 0; i < names.length; i++) {
			((EditText) dialog.findViewById(fields[i])).setText(names[i]);
		}
		dialog.getButton(dialogButton).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Opens the colour picker with the editor's button and returns its red, green and blue bars. */
	static List<SeekBar> openColour(Activity editor, int colourButton) {
		editor.findViewById(colourButton).performClick();
		return all(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), SeekBar.class);
	}

	static int rgb(List<SeekBar> bars) {
		return Color.rgb(bars.get(0).getProgress(), bars.get(1).getProgress(), bars.get(2).getProgress());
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
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	/** JPEG is lossy: each channel within 8. */
	static void assertNear(int expected, int actual) {
		assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) <= 8
				&& Math.abs(Color.green(expected) - Color.green(actual)) <= 8
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8);
	}
}
