/*
 * Robolectric tests for the two-name editor. Before each test, the editor's static sticker list is
 * emptied, both storage permissions are granted, and a fresh editor is built and settled. Each
 * test then drives buttons, dialogs and the image grid through EditorTesting and checks what the
 * name view draws. The shared helpers receive this editor's own view ids, grid request codes and
 * starting values, so the single-name tests can make the same checks.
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

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoubleItemActivityTest {

	private DoubleItemActivity editor;
	private View nameView;

	@Before
	public void open() {
		// The list is static, so stickers added by an earlier test would otherwise still be
		// present in this one.
		DoubleItemActivity.mImagesEffectDouble.clear();
		// Granting before the editor is built means it requests nothing; the permissions test
		// relies on that.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
		editor = Robolectric.buildActivity(DoubleItemActivity.class).setup().get();
		// Runs work posted to the main thread during setup, so the views are ready before they are
		// read.
		ShadowLooper.idleMainLooper();
		// The name view is the mask layout's first child; every drawn text and paint below is read
		// from it.
		nameView = EditorTesting.nameView(editor, R.id.maskLayoutdouble);
	}

	private List<String> drawnNames() {
		return EditorTesting.draw(nameView).texts;
	}

	@Test
	public void nameDialogDrawsBothNamesOrThePlaceholderAndCancelKeepsThem() {
		// Each call opens the name dialog, fills the first and second field in order, and presses
		// the given button.
		EditorTesting.typeNames(editor, R.id.edittextDouble, BUTTON_POSITIVE, "Asha", "Ravi");
		assertEquals(Arrays.asList("Asha", "Ravi"), drawnNames());
		EditorTesting.typeNames(editor, R.id.edittextDouble, BUTTON_NEGATIVE, "Mira", "Dev");
		assertEquals(Arrays.asList("Asha", "Ravi"), drawnNames());
		// An empty field is drawn as the placeholder "Write Name Here", while the other name is
		// kept as typed.
		EditorTesting.typeNames(editor, R.id.edittextDouble, BUTTON_POSITIVE, "", "Dev");
		assertEquals(Arrays.asList("Write Name Here", "Dev"), drawnNames());
		EditorTesting.typeNames(editor, R.id.edittextDouble, BUTTON_POSITIVE, "Mira", "");
		assertEquals(Arrays.asList("Mira", "Write Name Here"), drawnNames());
	}

	@Test
	public void sizeShowsTheBarsThatSizeEachName() {
		// Both bars must appear on the first press of the size button and hide on the second.
		EditorTesting.assertToggles(editor, R.id.sizeDouble, R.id.sbTextSizeDouble1, R.id.sbTextSizeDouble2);
		((SeekBar) editor.findViewById(R.id.sbTextSizeDouble1)).setProgress(30);
		((SeekBar) editor.findViewById(R.id.sbTextSizeDouble2)).setProgress(5);
		EditorTesting.Drawing drawing = EditorTesting.draw(nameView);
		// The expected sizes fit text size = progress + 20: 30 gives 50, and 5 gives 25.
		assertEquals(50, drawing.paints.get(0).getTextSize(), 0);
		assertEquals(25, drawing.paints.get(1).getTextSize(), 0);
	}

	@Test
	public void textShowsAndHidesTheTools() {
		EditorTesting.assertToggles(editor, R.id.btnEditTextDouble, R.id.shutter_textdouble);
	}

	@Test
	public void helpShowsTheImageUntilItIsTapped() {
		EditorTesting.assertHelpShowsUntilTapped(editor, R.id.btninfoDouble);
	}

	@Test
	public void backAsksFirstAndOnlyYesLeavesAndDropsTheStickers() {
		EditorTesting.assertBackAsksFirst(editor, DoubleItemActivity.mImagesEffectDouble);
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
	public void colourPickerOpensOnTheColourAndOkRecoloursBothNames() {
		// The picker must open on #dd6a6a, this editor's starting name colour.
		EditorTesting.assertColourJob(editor, R.id.colorDouble, nameView, Color.parseColor("#dd6a6a"));
	}

	@Test
	public void fontDialogListsTheFontsAndATapDrawsBothNamesInIt() {
		// Row 25 is the third dual font, after the 23 single ones.
		EditorTesting.assertFontJob(editor, R.id.fontDouble, nameView, 25, "fonts_dual_13.otf");
	}

	@Test
	public void templatePickedInTheGridIsApplied() {
		// The click starts the grid in mode 2 with request code 3; pickFromGrid checks both before
		// tapping.
		editor.findViewById(R.id.btnObjectDouble).performClick();
		// Position 39 is the first after the missing dual40.
		EditorTesting.pickFromGrid(editor, 2, 3, 39);
		EditorTesting.Drawing drawing = EditorTesting.draw(nameView);
		// The template is checked by the centre pixel of the bitmap drawn behind the names.
		assertEquals(EditorTesting.centre(editor, R.drawable.dual41), drawing.background);
		// Position(13, 360, 203, 378) and Position(332, 417, 529, 482) of a 600px template on the 320px screen
		assertArrayEquals(new float[] {6, 192}, drawing.starts.get(0), 0.5f);
		// Both expected starts match each coordinate times 320 divided by 600 with the fraction
		// dropped: 13 gives 6, 360 gives 192, 332 gives 177 and 417 gives 222.
		assertArrayEquals(new float[] {177, 222}, drawing.starts.get(1), 0.5f);
		// Only the second name's paint is checked for the template's font and black colour.
		EditorTesting.assertFont(editor, "fonts_dual_29.ttf", drawing.paints.get(1));
		assertEquals(Color.BLACK, drawing.paints.get(1).getColor());
	}

	@Test
	public void stickerPickedInTheGridIsDrawnMovedAndSaved() {
		// Stickers come from the grid in mode 3 with request code 4, and Done saves the sticker
		// layer with the rest.
		EditorTesting.assertStickerJob(editor, R.id.btnStickersDouble, 4, R.id.photoSorterStickerdouble, R.id.btnDoneDouble);
	}

	@Test
	public void doneSavesTheAreaAsJpegAndOpensTheShareScreen() {
		// After saving, the editor must have emptied its static sticker list.
		EditorTesting.assertDoneJob(editor, R.id.btnDoneDouble, R.id.user_layoutdouble, DoubleItemActivity.mImagesEffectDouble);
	}

	@Test
	public void doneWithoutStorageWritesNothingAndLetsTheUserRetry() {
		EditorTesting.assertDoneWithoutStorageLetsRetry(editor, R.id.btnDoneDouble);
	}
}
