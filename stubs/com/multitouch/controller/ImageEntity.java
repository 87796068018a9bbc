// Replacement for the multi-touch sticker library (not served here): a bitmap sticker.
package com.multitouch.controller;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class ImageEntity extends MultiTouchEntity {

	private final Bitmap bitmap;

	public ImageEntity(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(bitmap, centerX - getWidth() / 2f, centerY - getHeight() / 2f, null);
	}
}
