package com.rentazo.topappdreamers;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoubleItemActivityTest {

	private DoubleItemActivity editor;

	@Before
	public void open() {
		DoubleItemActivity.mImagesEffectDouble.clear();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
		editor = Robolectric.buildActivity(DoubleItemActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
	}

	private EditorTesting.Drawing drawn() {
		return EditorTesting.draw(EditorTesting.nameView(editor, R.id.maskLayoutdouble));
	}

	private float width(String font) {
		Paint paint = new Paint(drawn().paints.get(0));
		paint.setTypeface(Typeface.createFromAsset(editor.getAssets(), font));
		return paint.measureText("Name Here");
	}

	@Test
	public void nameDialogDrawsBothNamesOrThePlaceholderAndCancelKeepsThem() {
		EditorTesting.typeNames(editor, R.id.edittextDouble, BUTTON_POSITIVE, "Asha", "Ravi");
		assertEquals(Arrays.asList("Asha", "Ravi"), drawn().texts);
		EditorTesting.typeNames(editor, R.id.edittextDouble, BUTTON_NEGATIVE, "Mira", "Dev");
		assertEquals(Arrays.asList("Asha", "Ravi"), drawn().texts);
		EditorTesting.typeNames(editor, R.id.edittextDouble, BUTTON_POSITIVE, "", "Dev");
		assertEquals(Arrays.asList("Write Name Here", "Dev"), drawn().texts);
		EditorTesting.typeNames(editor, R.id.edittextDouble, BUTTON_POSITIVE, "Mira", "");
		assertEquals(Arrays.asList("Mira", "Write Name Here"), drawn().texts);
	}

	@Test
	public void sizeShowsTheBarsThatSizeEachName() {
		SeekBar first = editor.findViewById(R.id.sbTextSizeDouble1);
		SeekBar second = editor.findViewById(R.id.sbTextSizeDouble2);
		editor.findViewById(R.id.sizeDouble).performClick();
		assertTrue(first.isShown() && second.isShown());
		first.setProgress(30);
		second.setProgress(5);
		assertEquals(50, drawn().paints.get(0).getTextSize(), 0);
		assertEquals(25, drawn().paints.get(1).getTextSize(), 0);
		editor.findViewById(R.id.sizeDouble).performClick();
		assertFalse(first.isShown() || second.isShown());
	}

	@Test
	public void textShowsAndHidesTheTools() {
		editor.findViewById(R.id.btnEditTextDouble).performClick();
		assertTrue(editor.findViewById(R.id.shutter_textdouble).isShown());
		editor.findViewById(R.id.btnEditTextDouble).performClick();
		assertFalse(editor.findViewById(R.id.shutter_textdouble).isShown());
	}

	@Test
	public void helpShowsTheImageUntilItIsTapped() {
		editor.findViewById(R.id.btninfoDouble).performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		List<ImageView> images = EditorTesting.all(help.getWindow().getDecorView(), ImageView.class);
		ImageView image = images.get(images.size() - 1);
		assertEquals(EditorTesting.centre(editor, R.drawable.help1),
				((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(10, 10));
		image.performClick();
		assertFalse(help.isShowing());
	}

	@Test
	public void backAsksFirstAndOnlyYesLeavesAndDropsTheStickers() {
		editor.addImageWithResource(R.drawable.sticker_1);
		editor.onBackPressed();
		EditorTesting.press(BUTTON_NEGATIVE);
		assertFalse(editor.isFinishing());
		assertEquals(1, DoubleItemActivity.mImagesEffectDouble.size());
		editor.onBackPressed();
		EditorTesting.press(BUTTON_POSITIVE);
		assertTrue(editor.isFinishing());
		assertTrue(DoubleItemActivity.mImagesEffectDouble.isEmpty());
	}

	@Test
	public void onlyTheDpadCentreKeyIsTaken() {
		assertTrue(editor.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
		assertFalse(editor.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void storagePermissionsAreAskedOnlyWhenMissing() {
		assertNull(shadowOf(editor).getLastRequestedPermission());
		shadowOf(editor.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
		DoubleItemActivity opened = Robolectric.buildActivity(DoubleItemActivity.class).setup().get();
		assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
				shadowOf(opened).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void colourPickerOpensOnTheColourAndOkRecoloursTheName() {
		List<SeekBar> bars = EditorTesting.openColour(editor, R.id.colorDouble);
		assertEquals(Color.parseColor("#dd6a6a"), EditorTesting.rgb(bars));
		bars.get(0).setProgress(200);
		bars.get(1).setProgress(10);
		bars.get(2).setProgress(0);
		EditorTesting.press(BUTTON_POSITIVE);
		assertEquals(Color.rgb(200, 10, 0), drawn().paints.get(0).getColor());
		assertEquals(Color.rgb(200, 10, 0), drawn().paints.get(1).getColor());
		bars = EditorTesting.openColour(editor, R.id.colorDouble);
		assertEquals(Color.rgb(200, 10, 0), EditorTesting.rgb(bars));
		bars.get(1).setProgress(255);
		EditorTesting.press(BUTTON_NEGATIVE);
		assertEquals(Color.rgb(200, 10, 0), drawn().paints.get(0).getColor());
	}

	@Test
	public void fontDialogListsTheFontsAndATapDrawsTheNameInIt() {
		editor.findViewById(R.id.fontDouble).performClick();
		Dialog fonts = ShadowDialog.getLatestDialog();
		ListView list = fonts.findViewById(R.id.id_list_view);
		assertEquals(32, list.getAdapter().getCount());
		float before = drawn().paints.get(0).measureText("Name Here");
		list.performItemClick(null, 25, 25);
		assertFalse(fonts.isShowing());
		float after = drawn().paints.get(0).measureText("Name Here");
		assertNotEquals(before, after, 0.01);
		assertEquals(width("fonts_dual_13.otf"), after, 0.01);
		assertEquals(after, drawn().paints.get(1).measureText("Name Here"), 0.01);
	}

	@Test
	public void templatePickedInTheGridIsApplied() {
		editor.findViewById(R.id.btnObjectDouble).performClick();
		EditorTesting.pickFromGrid(editor, 2, 3, 39);
		EditorTesting.Drawing drawing = drawn();
		assertEquals(EditorTesting.centre(editor, R.drawable.dual41), drawing.background);
		// Position(13, 360, 203, 378) and Position(332, 417, 529, 482) of a 600px template on the 320px screen
		assertArrayEquals(new float[] {6, 192}, drawing.starts.get(0), 0.5f);
		assertArrayEquals(new float[] {177, 222}, drawing.starts.get(1), 0.5f);
		assertEquals(width("fonts_dual_29.ttf"), drawing.paints.get(1).measureText("Name Here"), 0.01);
		assertEquals(Color.BLACK, drawing.paints.get(1).getColor());
	}

	@Test
	public void stickerPickedInTheGridIsDrawnMovedAndSaved() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		editor.findViewById(R.id.btnStickersDouble).performClick();
		EditorTesting.pickFromGrid(editor, 3, 4, 4);
		int sticker = EditorTesting.centre(editor, R.drawable.sticker_5);
		View layer = editor.findViewById(R.id.photoSorterStickerdouble);
		assertEquals(sticker, EditorTesting.shot(layer).getPixel(160, 160));
		EditorTesting.drag(layer, 160, 160, 240, 100);
		assertEquals(sticker, EditorTesting.shot(layer).getPixel(240, 100));
		assertEquals(0, EditorTesting.shot(layer).getPixel(160, 160));
		editor.findViewById(R.id.btnDoneDouble).performClick();
		Bitmap saved = BitmapFactory.decodeFile(shadowOf(editor).getNextStartedActivity().getData().getPath());
		EditorTesting.assertNear(sticker, saved.getPixel(240, 100));
	}

	@Test
	public void doneSavesTheAreaAsJpegAndOpensTheShareScreen() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		editor.addImageWithResource(R.drawable.sticker_1);
		editor.findViewById(R.id.btnDoneDouble).performClick();
		Intent share = shadowOf(editor).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		File saved = new File(share.getData().getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Name Art"), saved.getParentFile());
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap picture = BitmapFactory.decodeFile(saved.getPath(), options);
		assertEquals("image/jpeg", options.outMimeType);
		View area = editor.findViewById(R.id.user_layoutdouble);
		assertEquals(area.getWidth(), picture.getWidth());
		assertEquals(area.getHeight(), picture.getHeight());
		assertTrue(editor.isFinishing());
		assertTrue(DoubleItemActivity.mImagesEffectDouble.isEmpty());
	}

	@Test
	public void doneWithoutStorageWritesNothingAndCloses() {
		editor.findViewById(R.id.btnDoneDouble).performClick();
		assertFalse(new File(Environment.getExternalStorageDirectory(), "Name Art").exists());
		assertNull(shadowOf(editor).getNextStartedActivity());
		assertEquals("Some  Problem Occured!! Please try again", ShadowToast.getTextOfLatestToast());
		assertTrue(editor.isFinishing());
	}
}
