package com.midevex.shellphotoframes;

/** Receives the result of AmbilWarnaDialog. */
interface AmbilWarnaListener {
	void onOk(AmbilWarnaDialog dialog, int color);

	void onCancel(AmbilWarnaDialog dialog);
}
