/*
 * Robolectric tests of the editor screen, each run on a fresh SaveActivity launched over a 40 x 30
 * grey photo. The tests drive the editor only through clicks, touch events and dialogs. They then
 * check AppState, the shown bitmaps, image matrices, saved files and started intents. The helpers
 * idle the main looper after each click, so posted work and dialogs settle before the asserts;
 * other test classes reuse launchEditor, click, idle and shown.
 */
package com.midevex.shellphotoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	SaveActivity activity;

	/** Launches the editor as GalleryActivity does, with a 40 x 30 grey photo picked. */
	static SaveActivity launchEditor() {
		AppState.image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		AppState.image.eraseColor(Color.rgb(128, 128, 128));
		// AppState is static and outlives a single test in the same process, so the frame and the
		// saved-dialog timing are reset here; otherwise an earlier save could change whether the
		// saved dialog appears.
		AppState.frameResId = 0;
		AppState.lastAdTime = 0;
		AppState.adCount = 0;
		SaveActivity activity = Robolectric.buildActivity(SaveActivity.class).setup().get();
		// Runs work posted during setup before any test looks at the screen.
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(View view) {
		view.performClick();
		idle();
	}

	static Bitmap shown(ImageView view) {
		// Assumes the view holds a BitmapDrawable; any other drawable makes the cast throw.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Before
	public void setUp() {
		activity = launchEditor();
	}

	String nextStarted() {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Null when nothing was started. Each call consumes the recorded intent, so a later call
		// sees only later starts.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void frameDialogPicksTappedFrameAndCancelKeepsIt() {
		click(activity.frameButton);
		Dialog dialog = ShadowDialog.getLatestDialog();
		Gallery gallery = dialog.findViewById(R.id.gallery1);
		// The picker lists 25 frames, one per frameIds entry, and position 3 doubles as the id, as
		// in FrameAdapter.getItemId.
		assertEquals(25, gallery.getAdapter().getCount());
		gallery.performItemClick(gallery.getAdapter().getView(3, null, gallery), 3, 3);
		assertEquals(activity.frameIds[3], AppState.frameResId);
		assertFalse(dialog.isShowing());
		Bitmap frame = BitmapFactory.decodeResource(activity.getResources(), activity.frameIds[3]);
		// Compares pixels decoded from the resource with frameImage's background, because the two
		// drawable objects differ.
		assertTrue(frame.sameAs(((BitmapDrawable) activity.frameImage.getBackground()).getBitmap()));

		click(activity.frameButton);
		dialog = ShadowDialog.getLatestDialog();
		click(dialog.findViewById(R.id.cancelbutton));
		assertFalse(dialog.isShowing());
		assertEquals(activity.frameIds[3], AppState.frameResId);
	}

	@Test
	public void effectsButtonShowsNextEffectOfPhoto() {
		// Runs AsyncTask work inline, so the effect's result is on screen as soon as the click
		// returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// nextEffect is static and advances with every task, so it is pinned to 0 to make the
		// first press the flea effect.
		EffectsTask.nextEffect = 0;
		int grey = AppState.image.getPixel(0, 0);
		click(activity.effectsButton);
		// First the flea effect: each pixel keeps the photo's bits and gains random ones.
		Bitmap flea = shown(activity.galleryImage);
		assertEquals(40, flea.getWidth());
		assertFalse(flea.sameAs(AppState.image));
		// Samples one row: a pixel passes when AND-ing it with the grey leaves the grey unchanged.
		for (int x = 0; x < 40; x++)
			assertEquals(grey, flea.getPixel(x, 7) & grey);

		// Then snow: RGB_565, some pixels turned white.
		click(activity.effectsButton);
		Bitmap snow = shown(activity.galleryImage);
		assertEquals(Bitmap.Config.RGB_565, snow.getConfig());
		boolean white = false;
		for (int x = 0; x < 40; x++)
			white |= snow.getPixel(x, 7) == Color.WHITE;
		assertTrue(white);

		// Saturation doubles: rgb(200, 150, 150) (saturation 0.25) becomes rgb(200, 100, 100).
		AppState.image.eraseColor(Color.rgb(200, 150, 150));
		// Jumps straight to effect 7, Saturation(photo, 2).
		EffectsTask.nextEffect = 7;
		click(activity.effectsButton);
		assertEquals(Color.rgb(200, 100, 100), shown(activity.galleryImage).getPixel(0, 0));
	}

	/**
	 * Builds a MotionEvent with one pointer per x,y pair, with pointer ids counting from 0, so the
	 * same helper makes single touches and two-finger pinches.
	 */
	static MotionEvent touch(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	static float[] values(ImageView view) {
		float[] v = new float[9];
		// Reads the nine matrix entries, indexed by constants such as Matrix.MSCALE_X and
		// MTRANS_X.
		view.getImageMatrix().getValues(v);
		return v;
	}

	@Test
	public void dragMovesAndPinchZoomsEachImageFromItsOwnMatrix() {
		// Opens the text tool and confirms it, so textImage has a drawable to drag.
		click(activity.saveButton);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.diatxt));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
		ImageView text = activity.textImage;
		text.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
		text.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 5, 0));
		// A 5-pixel move from (0,0) gives a 5-pixel translation.
		assertEquals(5f, values(text)[Matrix.MTRANS_X], 0.01f);

		// The photo then starts from its own (identity) matrix, not the text's.
		ImageView photo = activity.galleryImage;
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 25));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 25));
		assertEquals(30f, values(photo)[Matrix.MTRANS_X], 0.01f);
		assertEquals(15f, values(photo)[Matrix.MTRANS_Y], 0.01f);

		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		// Shifting the pointer index into the action bits marks the second finger as the one going
		// down.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
		// The fingers start 100 apart about the midpoint (150,100) and spread to 200 apart, so the
		// scale is 2. Scaling about x = 150 moves the translation of 30 to 30 + (30 - 150) = -90.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
		assertEquals(2f, values(photo)[Matrix.MSCALE_X], 0.01f);
		assertEquals(30f + (30f - 150f), values(photo)[Matrix.MTRANS_X], 0.01f);
		// The photo's gestures leave the text's matrix as it was.
		assertEquals(5f, values(text)[Matrix.MTRANS_X], 0.01f);

	}

	File[] saved() {
		// Lists the ShellPhotoFrames folder in external storage; a missing folder gives null,
		// which is turned into an empty array.
		File[] files = new File(Environment.getExternalStorageDirectory(), "ShellPhotoFrames").listFiles();
		return files == null ? new File[0] : files;
	}

	@Test
	public void saveWritesJpegAndSavedDialogOpensGallery() {
		click(activity.saveButton);
		Dialog choice = ShadowDialog.getLatestDialog();
		click(choice.findViewById(R.id.diasave));
		assertFalse(choice.isShowing());
		File[] files = saved();
		assertEquals(1, files.length);
		BitmapFactory.Options jpeg = new BitmapFactory.Options();
		BitmapFactory.decodeFile(files[0].getPath(), jpeg);
		assertEquals("image/jpeg", jpeg.outMimeType);
		assertEquals(activity.mainLayout.getWidth(), jpeg.outWidth);
		// Saving broadcasts a media-scanner request for the new file's path.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(files[0].getPath(), scan.getData().getPath());

		Dialog savedDialog = ShadowDialog.getLatestDialog();
		assertTrue(savedDialog.isShowing());
		// From the first saved dialog, imageView1 starts the picker with extra dfd set to 1 and
		// raises adShownCount to 1. Later, imageView2 starts it without the extra and brings the
		// count back to 0.
		click(savedDialog.findViewById(R.id.imageView1));
		Intent gallery = shadowOf(activity).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals(1, gallery.getIntExtra("dfd", 0));
		assertEquals(1, SaveActivity.adShownCount);

		click(activity.saveButton);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.diasave));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.imageView2));
		gallery = shadowOf(activity).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
		assertFalse(gallery.hasExtra("dfd"));
		assertEquals(0, SaveActivity.adShownCount);

		// A third save within two minutes skips the saved dialog.
		click(activity.saveButton);
		Dialog third = ShadowDialog.getLatestDialog();
		click(third.findViewById(R.id.diasave));
		// The choice dialog is still the latest dialog, so no saved dialog appeared and the picker
		// opened directly.
		assertSame(third, ShadowDialog.getLatestDialog());
		assertEquals(GalleryActivity.class.getName(), nextStarted());
		assertEquals(3, saved().length);

		// With the folder gone the save fails: no saved dialog, and the toast says so.
		for (File file : saved())
			file.delete();
		new File(Environment.getExternalStorageDirectory(), "ShellPhotoFrames").delete();
		// Clears the timing so the saved dialog would be due again, which leaves the missing
		// folder as the only reason it is absent.
		AppState.lastAdTime = 0;
		click(activity.saveButton);
		Dialog fourth = ShadowDialog.getLatestDialog();
		click(fourth.findViewById(R.id.diasave));
		assertSame(fourth, ShadowDialog.getLatestDialog());
		assertNull(nextStarted());
		assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backShowsLoadedAdThenFinishes() throws Exception {
		// interstitialAd is private, so reflection reads it.
		java.lang.reflect.Field field = SaveActivity.class.getDeclaredField("interstitialAd");
		field.setAccessible(true);
		com.google.android.gms.ads.InterstitialAd ad = (com.google.android.gms.ads.InterstitialAd) field.get(activity);
		assertTrue(ad.isLoaded());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// The ad was shown and closed, and AdClosedListener loaded the next one.
		assertTrue(ad.isLoaded());
	}

	@Test
	public void galleryButtonOpensPicker() {
		click(activity.galleryButton);
		assertEquals(GalleryActivity.class.getName(), nextStarted());
	}

	@Test
	public void rotatedBitmapSwapsSidesAtQuarterTurns() {
		// A 200 x 100 bitmap turned 90 degrees reports 100 x 200. Its matrix maps (0,0) to (100,0)
		// and (200,100) to (0,200), which keeps the result inside the swapped bounds.
		RotatedBitmap quarter = new RotatedBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 90);
		assertEquals(100, quarter.getWidth());
		assertEquals(200, quarter.getHeight());
		float[] corners = { 0, 0, 200, 100 };
		quarter.getRotateMatrix().mapPoints(corners);
		assertArrayEquals(new float[] { 100, 0, 0, 200 }, corners, 0.01f);

		RotatedBitmap half = new RotatedBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 180);
		assertEquals(200, half.getWidth());
		assertEquals(100, half.getHeight());
		corners = new float[] { 0, 0 };
		// At 180 degrees the sides stay as they are, and (0,0) maps to the far corner (200,100).
		half.getRotateMatrix().mapPoints(corners);
		assertArrayEquals(new float[] { 200, 100 }, corners, 0.01f);

		// After recycle the bitmap is dropped and both sides read 0.
		half.recycle();
		assertNull(half.getBitmap());
		assertEquals(0, half.getWidth());
		assertEquals(0, half.getHeight());
	}
}
