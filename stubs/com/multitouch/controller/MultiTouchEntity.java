// Replacement for the multi-touch sticker library (not served here): an item of the sticker
// layer, with its centre in the layer's pixels.
package com.multitouch.controller;

import android.graphics.Canvas;

public abstract class MultiTouchEntity {

	public float centerX, centerY;
	public boolean placed;

	public abstract int getWidth();

	public abstract int getHeight();

	public abstract void draw(Canvas canvas);

	public boolean contains(float x, float y) {
		return Math.abs(x - centerX) <= getWidth() / 2f && Math.abs(y - centerY) <= getHeight() / 2f;
	}
}
