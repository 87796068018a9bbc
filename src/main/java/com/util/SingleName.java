/*
 * Draws a square template picture with one name written along a straight line. The constructor
 * scales the text size to the screen width and loads entry 0 of each single-name table in
 * Constants. The setters change the picture, font, colour, size, line or text, and onDraw paints
 * the picture and then the text on top.
 */
package com.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

public final class SingleName extends View {
	
	private Bitmap bitmap;
	private Typeface textFont;
	private String textString = "Any Name Here";
	private int textSize = 30;
	private int textColor;
	private final int width;
	private Position position;
	private int x1, x2, y1, y2;
	private Path path;
	private Paint paint;
	
	public SingleName(Context context) {
		super(context);
		width = context.getResources().getDisplayMetrics().widthPixels;
		// A base of 30 at 480 pixels wide; on a 1080-pixel screen this gives 30 * 1080 / 480 = 67
		// after integer division.
		textSize = (textSize*width)/480;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);	
		paint.setTextAlign(Paint.Align.CENTER);	
		// The paint is set up first because these setters write into it.
		setTextFont(Typeface.createFromAsset(context.getAssets(), Constants.fontSingle[0]));
		setTextsize(textSize);
		setColor(Color.parseColor(Constants.colorSingle[0]));
		setBitmap(Constants.bitmapIdSingle[0]);
		setPosition(Constants.positionSingle[0]);
	}
	
	public final void setBitmap(int bitmapId) {
		bitmap = BitmapFactory.decodeResource(getResources(), bitmapId);
	    bitmap = Bitmap.createScaledBitmap(bitmap, width, width, false);
	}
	
	public final void setTextFont(Typeface typeface) {
		textFont = typeface;
		paint.setTypeface(typeface);
	}
	public final void setColor(int color) {
		textColor = color;
		paint.setColor(color);
	}
	public final void setTextsize(int size) {
		textSize = size;
		paint.setTextSize(size);
	}
	// Positions are given for a 600px-wide template and scaled to the screen width
	public final void setPosition(Position pos) {
		position = pos;
		x1 = (position.x1*width)/600;
		y1 = (position.y1*width)/600;
		x2 = (position.x2*width)/600;
		y2 = (position.y2*width)/600;
		path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
	}
	public final void setString(String str) {
		textString = str;
	}
	@Override
	protected final void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
		// Drawn after the bitmap so that the name stays visible. The setters do not call
		// invalidate, so new values appear only on the next onDraw.
		canvas.drawTextOnPath(textString, path, 0, 0, paint);	
	}
}
