// Replacement for the multi-touch sticker library (not served here): a layer that draws the
// stickers it was given, places each new one in its middle, and lets one finger drag a sticker.
package com.multitouch.photosortr;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.multitouch.controller.MultiTouchEntity;

import java.util.ArrayList;

public class PhotoSortrView extends View {

	private ArrayList<MultiTouchEntity> entities = new ArrayList<MultiTouchEntity>();
	private MultiTouchEntity dragged;
	private float lastX, lastY;

	public PhotoSortrView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadImages(Context context, ArrayList<MultiTouchEntity> images) {
		entities = images;
		placeNew();
		invalidate();
	}

	public void trackballClicked() {
		invalidate();
	}

	private void placeNew() {
		if (getWidth() == 0) {
			return;
		}
		for (MultiTouchEntity entity : entities) {
			if (!entity.placed) {
				entity.centerX = getWidth() / 2f;
				entity.centerY = getHeight() / 2f;
				entity.placed = true;
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		placeNew();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (MultiTouchEntity entity : entities) {
			entity.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			dragged = null;
			for (int i = entities.size() - 1; i >= 0 && dragged == null; i--) {
				if (entities.get(i).contains(event.getX(), event.getY())) {
					dragged = entities.get(i);
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragged != null) {
				dragged.centerX += event.getX() - lastX;
				dragged.centerY += event.getY() - lastY;
				invalidate();
			}
			break;
		default:
			dragged = null;
		}
		lastX = event.getX();
		lastY = event.getY();
		return dragged != null;
	}
}
