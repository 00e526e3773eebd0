/*
 * Robolectric tests of the launcher, the photo picker, the more-apps entry and the lifecycle
 * listener list. Each test builds its own activity and drives it by clicks or by handing
 * GalleryActivity a result. It then checks the started intents, AppState.image, or what the
 * listeners heard.
 */
package com.midevex.shellphotoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartAndPickTest {

	@Test
	public void startShowsLauncherScreen() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Lets posted layout and drawing work finish before the screen is read.
		shadowOf(Looper.getMainLooper()).idle();
		Button pick = main.findViewById(R.id.pickphoto);
		assertEquals(View.VISIBLE, pick.getVisibility());
		assertEquals("More Apps", ((Button) main.findViewById(R.id.moreapps)).getText().toString());

		// The start command's picture of the launcher screen.
		View screen = main.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The output folder comes from the screenshot.dir system property and defaults to
		// target/screenshots; mkdirs creates it if it does not exist yet.
		File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "main.png"))) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		pick.performClick();
		assertEquals(GalleryActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pickedPhotoOpensEditorAndCancelChangesNothing() throws Exception {
		// Writes a real 64 x 48 red PNG into external storage, so the pick result points at a file
		// that decodes.
		File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
		Bitmap source = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			source.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		GalleryActivity gallery = Robolectric.setupActivity(GalleryActivity.class);
		ShadowActivity shadow = shadowOf(gallery);
		Intent ask = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
		assertEquals("image/*", ask.getType());
		// Hands back a file URI as a successful pick. GalleryActivity decodes it, starts the
		// editor and finishes.
		shadow.receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Intent editor = shadow.getNextStartedActivity();
		assertEquals(SaveActivity.class.getName(), editor.getComponent().getClassName());
		assertTrue(gallery.isFinishing());

		// Starts the editor with the very intent GalleryActivity sent, then checks that the picked
		// photo's size reached galimg.
		SaveActivity save = Robolectric.buildActivity(SaveActivity.class, editor).setup().get();
		Bitmap shown = ((android.graphics.drawable.BitmapDrawable)
				((ImageView) save.findViewById(R.id.galimg)).getDrawable()).getBitmap();
		assertEquals(64, shown.getWidth());
		assertEquals(48, shown.getHeight());

		// Keeps the current photo to prove a cancelled pick does not replace it.
		Bitmap before = AppState.image;
		GalleryActivity cancelled = Robolectric.setupActivity(GalleryActivity.class);
		shadow = shadowOf(cancelled);
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		// The picker request stays the last activity started: no editor follows.
		assertEquals(Intent.ACTION_GET_CONTENT, shadow.getNextStartedActivity().getAction());
		assertTrue(cancelled.isFinishing());
		assertSame(before, AppState.image);
	}

	@Test
	public void moreAppsOpensEighthLinkOnlyWithEightEntries() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		View entry = main.findViewById(R.id.moreapps);
		entry.performClick();
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The entry opens index 7 of app_links, the eighth link.
		assertEquals(main.getResources().getStringArray(R.array.app_links)[7], view.getData().toString());

		// With one entry removed, seven remain, and the same click starts nothing.
		MainActivity.appList.remove(7);
		entry.performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/**
	 * Records created, started, stopped and destroyed in call order; no other event is recorded.
	 */
	static final class Recorder extends LifeCycleAdapter {
		String heard = "";

		public void onActivityCreated(LifeCycleActivity a) { heard += "created "; }
		public void onActivityStarted(LifeCycleActivity a) { heard += "started "; }
		public void onActivityStopped(LifeCycleActivity a) { heard += "stopped "; }
		public void onActivityDestroyed(LifeCycleActivity a) { heard += "destroyed "; }
	}

	@Test
	public void lifecycleListenersHearEachEventOnceInOrder() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		Recorder twice = new Recorder(), removed = new Recorder();
		// Adding the same listener twice must still deliver each event to it only once.
		controller.get().addLifeCycleListener(twice);
		controller.get().addLifeCycleListener(twice);
		// A listener added and then removed before create hears nothing.
		controller.get().addLifeCycleListener(removed);
		controller.get().removeLifeCycleListener(removed);
		// Resume and pause are driven but not recorded, so the expected string holds only the four
		// recorded events.
		controller.create().start().resume().pause().stop().destroy();
		assertEquals("created started stopped destroyed ", twice.heard);
		assertEquals("", removed.heard);
	}
}
