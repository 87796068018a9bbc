/*
 * Robolectric tests for the one-name editor. Before each test, its static sticker list is emptied,
 * both storage permissions are granted, and a fresh editor is built and settled. The tests run the
 * same EditorTesting flows as the two-name editor, but with this editor's ids, grid request codes
 * 1 and 2, a white starting colour, and one name field.
 */
package com.rentazo.topappdreamers;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleItemActivityTest {

	private SingleItemActivity editor;
	private View nameView;

	@Before
	public void open() {
		// The list is static and would otherwise carry stickers over from earlier tests.
		SingleItemActivity.mImagesEffect.clear();
		// With both permissions granted first, the editor requests none; the permissions test
		// expects that.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
		editor = Robolectric.buildActivity(SingleItemActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		nameView = EditorTesting.nameView(editor, R.id.maskLayout);
	}

	private String drawnName() {
		// Only the first drawn text is read, since this editor draws a single name.
		return EditorTesting.draw(nameView).texts.get(0);
	}

	@Test
	public void nameDialogDrawsTheNameOrThePlaceholderAndCancelKeepsIt() {
		// Only the first dialog field is filled, because a single name is passed.
		EditorTesting.typeNames(editor, R.id.edittext, BUTTON_POSITIVE, "Asha");
		assertEquals("Asha", drawnName());
		EditorTesting.typeNames(editor, R.id.edittext, BUTTON_NEGATIVE, "Ravi");
		assertEquals("Asha", drawnName());
		// An empty name is drawn as the placeholder "Any Name Here".
		EditorTesting.typeNames(editor, R.id.edittext, BUTTON_POSITIVE, "");
		assertEquals("Any Name Here", drawnName());
	}

	@Test
	public void sizeShowsTheBarThatSizesTheName() {
		EditorTesting.assertToggles(editor, R.id.size, R.id.sbTextSize);
		((SeekBar) editor.findViewById(R.id.sbTextSize)).setProgress(30);
		// As in the two-name editor, progress 30 gives a text size of 50.
		assertEquals(50, EditorTesting.draw(nameView).paints.get(0).getTextSize(), 0);
	}

	@Test
	public void textShowsAndHidesTheTools() {
		EditorTesting.assertToggles(editor, R.id.btnEditText, R.id.shutter_text);
	}

	@Test
	public void helpShowsTheImageUntilItIsTapped() {
		EditorTesting.assertHelpShowsUntilTapped(editor, R.id.btninfo);
	}

	@Test
	public void backAsksFirstAndOnlyYesLeavesAndDropsTheStickers() {
		EditorTesting.assertBackAsksFirst(editor, SingleItemActivity.mImagesEffect);
	}

	@Test
	public void onlyTheDpadCentreKeyIsTaken() {
		EditorTesting.assertOnlyDpadCentreTaken(editor);
	}

	@Test
	public void storagePermissionsAreAskedOnlyWhenMissing() {
		EditorTesting.assertPermissionsAskedOnlyWhenMissing(editor);
	}

	@Test
	public void colourPickerOpensOnTheColourAndOkRecoloursTheName() {
		// The name starts white, so the picker must open on white.
		EditorTesting.assertColourJob(editor, R.id.color, nameView, Color.WHITE);
	}

	@Test
	public void fontDialogListsTheFontsAndATapDrawsTheNameInIt() {
		// Row 1 is the second entry of the font list.
		EditorTesting.assertFontJob(editor, R.id.font, nameView, 1, "fonts_single_2.TTF");
	}

	@Test
	public void templatePickedInTheGridIsApplied() {
		editor.findViewById(R.id.btnObject).performClick();
		// The template grid runs in mode 1 with request code 1; position 6 is expected to apply
		// single7.
		EditorTesting.pickFromGrid(editor, 1, 1, 6);
		EditorTesting.Drawing drawing = EditorTesting.draw(nameView);
		assertEquals(EditorTesting.centre(editor, R.drawable.single7), drawing.background);
		// Position(182, 396, 439, 436) of a 600px template on the 320px screen
		assertArrayEquals(new float[] {97, 211}, drawing.starts.get(0), 0.5f);
		EditorTesting.assertFont(editor, "fonts_single_7.ttf", drawing.paints.get(0));
		// The template sets both its font and this red.
		assertEquals(Color.parseColor("#b71622"), drawing.paints.get(0).getColor());
	}

	@Test
	public void stickerPickedInTheGridIsDrawnMovedAndSaved() {
		// This editor uses request code 2 for stickers.
		EditorTesting.assertStickerJob(editor, R.id.btnStickers, 2, R.id.photoSorterSticker, R.id.btnDone);
	}

	@Test
	public void doneSavesTheAreaAsJpegAndOpensTheShareScreen() {
		// user_layout is the area whose size the saved JPEG must have.
		EditorTesting.assertDoneJob(editor, R.id.btnDone, R.id.user_layout, SingleItemActivity.mImagesEffect);
	}

	@Test
	public void doneWithoutStorageWritesNothingAndLetsTheUserRetry() {
		// The first Done runs without mounted storage and must leave the editor open for a retry.
		EditorTesting.assertDoneWithoutStorageLetsRetry(editor, R.id.btnDone);
	}
}
