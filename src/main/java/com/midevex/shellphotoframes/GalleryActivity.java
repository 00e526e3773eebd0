package com.midevex.shellphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

/**
 * The photo picker: asks the device for an image, decodes it into AppState.image and opens the
 * editor. A cancelled pick closes it with nothing changed.
 */
public class GalleryActivity extends Activity {
	static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
		pick.setType("image/*");
		startActivityForResult(pick, PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
			Bitmap picked = null;
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				picked = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (picked != null) {
				AppState.image = picked;
				startActivity(new Intent(this, SaveActivity.class));
			}
		}
		finish();
	}
}
