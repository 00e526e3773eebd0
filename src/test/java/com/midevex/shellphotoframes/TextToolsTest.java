/*
 * Robolectric tests of the editor's text tools. Each test starts a fresh editor, opens the text
 * dialog through Save and then Add Text, and works the option images, their AlertDialogs and the
 * colour picker. The tests check textView, the prefs, the chosen colour and font, and the bitmap
 * drawn into textImage, often by comparing it with textAsBitmap.
 */
package com.midevex.shellphotoframes;

import static com.midevex.shellphotoframes.EditorTest.click;
import static com.midevex.shellphotoframes.EditorTest.idle;
import static com.midevex.shellphotoframes.EditorTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {
	SaveActivity activity;

	/** Opens the text dialog as a user does: Save, then Add Text. */
	@Before
	public void openTextDialog() {
		activity = EditorTest.launchEditor();
		click(activity.saveButton);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.diatxt));
	}

	/**
	 * Clicks an option image and returns the latest AlertDialog, the one it opened.
	 */
	AlertDialog option(View image) {
		click(image);
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static void press(AlertDialog dialog, int which) {
		// Clicks a dialog button by its which constant, such as BUTTON_POSITIVE, then idles.
		click(dialog.getButton(which));
	}

	@Test
	public void textButtonOpensDialogWithSavedTextAndOkDrawsIt() {
		// Inside the text tool, photoToolsLayout is hidden and the text starts as
		// ShellPhotoFrames.
		assertEquals(View.GONE, activity.photoToolsLayout.getVisibility());
		assertEquals("ShellPhotoFrames", activity.textView.getText().toString());
		// A text stored under the "text" key after launch is read again when the text button opens
		// the dialog.
		activity.prefsEditor.putString("text", "Saved").commit();
		click(activity.textButton);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Saved", activity.textView.getText().toString());
		assertNull(activity.textImage.getDrawable());
		click(dialog.findViewById(R.id.ok));
		assertFalse(dialog.isShowing());
		// The drawn width matches textAsBitmap with size 30, blue and fontHeadCase.
		assertEquals(activity.textAsBitmap("Saved", 30, Color.BLUE, activity.fontHeadCase).getWidth(),
				shown(activity.textImage).getWidth());
	}

	@Test
	public void editTextSavesInputFallsBackWhenBlankAndCancelKeeps() {
		AlertDialog edit = option(activity.textOptionImage);
		((EditText) shadowOf(edit).getView()).setText("Hello");
		press(edit, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Hello", activity.textView.getText().toString());
		assertEquals("Hello", activity.prefs.getString("text", null));
		int helloWidth = shown(activity.textImage).getWidth();

		edit = option(activity.textOptionImage);
		((EditText) shadowOf(edit).getView()).setText("Other");
		// The negative button leaves both the text and the drawn width as they were.
		press(edit, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Hello", activity.text);
		assertEquals(helloWidth, shown(activity.textImage).getWidth());

		edit = option(activity.textOptionImage);
		((EditText) shadowOf(edit).getView()).setText("   ");
		// A blank entry saves and shows ShellPhotoFrames in its place.
		press(edit, DialogInterface.BUTTON_POSITIVE);
		assertEquals("ShellPhotoFrames", activity.textView.getText().toString());
		assertEquals("ShellPhotoFrames", activity.prefs.getString("text", null));
	}

	@Test
	public void sizeBarSavesSizeRaisesSmallOnesTo30AndOkRedraws() {
		AlertDialog size = option(activity.sizeOptionImage);
		SeekBar bar = (SeekBar) ((android.view.ViewGroup) shadowOf(size).getView()).getChildAt(0);
		bar.setProgress(60);
		// The size is stored as soon as the bar moves, before any button is pressed.
		assertEquals(60, activity.prefs.getInt("size", 0));
		bar.setProgress(12);
		// Releasing the bar below 30 raises it to 30: 12 becomes 30, both in the bar and in the
		// prefs.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals(30, bar.getProgress());
		assertEquals(30, activity.prefs.getInt("size", 0));

		bar.setProgress(80);
		// OK redraws at the bar's size, so the height matches textAsBitmap at 80.
		press(size, DialogInterface.BUTTON_POSITIVE);
		Bitmap expected = activity.textAsBitmap(activity.text, 80, activity.textColor, activity.fontHeadCase);
		assertEquals(expected.getHeight(), shown(activity.textImage).getHeight());
	}

	static void touch(View view, float x, float y) {
		// A single ACTION_DOWN is enough, because the picker's touch listeners act on every event.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(down);
		idle();
	}

	@Test
	public void colourPickerOkSetsTouchedColourAndCancelKeepsIt() {
		AlertDialog picker = option(activity.colorOptionImage);
		View hue = picker.findViewById(R.id.ambilwarna_viewHue);
		View square = picker.findViewById(R.id.ambilwarna_viewSatBri);
		// The strip must be laid out, because the hue is 360 - 360 * y / height: y = height / 6
		// gives 300.
		assertTrue(hue.getHeight() > 0);
		// A sixth down the strip is hue 300; the square's top right corner is full saturation and
		// brightness: magenta.
		touch(hue, 5, hue.getHeight() / 6f);
		// An x equal to the width clamps to saturation 1, and y = 0 gives brightness 1.
		touch(square, square.getWidth(), 0);
		press(picker, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.MAGENTA, activity.textColor);
		assertEquals(Color.MAGENTA, activity.prefs.getInt("color", 0));
		Bitmap text = shown(activity.textImage);
		boolean magenta = false;
		for (int x = 0; x < text.getWidth(); x++)
			magenta |= text.getPixel(x, text.getHeight() / 2) == Color.MAGENTA;
		assertTrue(magenta);

		picker = option(activity.colorOptionImage);
		// The top left corner would be white, but the negative button discards it, so the colour
		// stays magenta.
		touch(picker.findViewById(R.id.ambilwarna_viewSatBri), 0, 0);
		press(picker, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Color.MAGENTA, activity.textColor);
	}

	@Test
	public void fontRowSetsItsTypefaceAndRedraws() {
		click(activity.styleOptionImage);
		assertTrue(activity.fontDialog.isShowing());
		// Row 12 of the font list uses fontMarcelleScript, the thirteenth typeface in
		// FontListAdapter's array.
		android.widget.TextView row = (android.widget.TextView) activity.fontListView.getAdapter()
				.getView(12, null, activity.fontListView);
		assertSame(activity.fontMarcelleScript, row.getTypeface());
		activity.fontListView.performItemClick(row, 12, 12);
		idle();
		// Tapping the row sets selectedFont and the textView typeface, closes the dialog and
		// redraws the text at size 30 in that font.
		assertSame(activity.fontMarcelleScript, activity.selectedFont);
		assertSame(activity.fontMarcelleScript, activity.textView.getTypeface());
		assertFalse(activity.fontDialog.isShowing());
		assertEquals(activity.textAsBitmap(activity.text, 30, activity.textColor,
				activity.fontMarcelleScript).getWidth(), shown(activity.textImage).getWidth());
	}
}
