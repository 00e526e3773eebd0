/*
 * Paints one hue's picker square in two passes with one shared Paint. The first pass is a
 * horizontal gradient from white to the pure hue. The second lays a vertical gradient from
 * transparent to black over it. setHue changes only the hue slot and asks for a redraw.
 */
package com.midevex.shellphotoframes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The saturation/brightness square of the colour picker for one hue: saturation rises left to
 * right, brightness bottom to top.
 */
public class ColorPic extends View {
	private final Paint paint = new Paint();
	/**
	 * HSV triple with saturation and value fixed at 1, so HSVToColor gives the brightest, fully
	 * saturated colour of the current hue.
	 */
	private final float[] color = { 0f, 1f, 1f };

	public ColorPic(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHue(float hue) {
		color[0] = hue;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getMeasuredWidth(), h = getMeasuredHeight();
		paint.setShader(new LinearGradient(0, 0, w, 0, Color.WHITE, Color.HSVToColor(color),
				Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, w, h, paint);
		paint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.BLACK,
				Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, w, h, paint);
	}
}
