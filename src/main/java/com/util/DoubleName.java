/*
 * Draws a square template picture with two names written along two straight lines, one line per
 * name. The constructor sizes the text from the screen width and loads entry 0 of every
 * double-name table in Constants. The setters swap the picture, font, colour, sizes, lines or
 * strings. onDraw paints the picture first and then draws each string with its own Paint and Path.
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

public final class DoubleName extends View {
	
	private Bitmap bitmap;
	private Typeface textFont;
	private String textString1 = "Name Here";
	private String textString2 = "Name Here";
	private int textSize1 = 30;
	private int textSize2 = 30;
	private int textColor;
	private final int width;
	private Position position;
	private int x1, x2, y1, y2;
	private Path path;
	private Paint paint;
	
	private Path path2;
	private Paint paint2;
		
	public DoubleName(Context context){
		super(context);
		width = context.getResources().getDisplayMetrics().widthPixels;
		// Scales the base size of 30, which is meant for a 480-pixel-wide screen, so a 720-pixel
		// screen gives 30 * 720 / 480 = 45.
		textSize1 = (textSize1*width)/480;
		textSize2 = (textSize2*width)/480;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);	
		paint.setTextAlign(Paint.Align.CENTER);	
		paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint2.setStyle(Paint.Style.FILL_AND_STROKE);	
		paint2.setTextAlign(Paint.Align.CENTER);	
		// The setters below write into paint and paint2, so both must be created before these
		// calls.
		setTextFont(Typeface.createFromAsset(context.getAssets(), Constants.fontDouble[0]));
		setTextsize1(textSize1);
		setTextsize2(textSize2);
		setColor(Color.parseColor(Constants.colorDouble[0]));
		setBitmap(Constants.bitmapIdDouble[0]);
		setPosition(Constants.positionDouble1[0],Constants.positionDouble2[0]);
	}
	
	public final void setBitmap(int bitmapId) {
		bitmap = BitmapFactory.decodeResource(getResources(), bitmapId);
	    // Stretched to width by width so that it fills a square view on any screen.
	    bitmap = Bitmap.createScaledBitmap(bitmap, width, width, false);
	}
	
	public final void setTextFont(Typeface typeface) {
		textFont = typeface;
		paint.setTypeface(typeface);
		paint2.setTypeface(typeface);
	}
	public final void setColor(int color) {
		textColor = color;
		paint.setColor(color);
		paint2.setColor(color);
	}
	public final void setTextsize1(int size) {
		textSize1 = size;
		paint.setTextSize(size);
	}
	public final void setTextsize2(int size) {
		textSize2 = size;
		paint2.setTextSize(size);
	}
	// Positions are given for a 600px-wide template and scaled to the screen width
	public final void setPosition(Position pos1, Position pos2) {
		int tempx1 = (pos1.x1*width)/600;
		int tempy1 = (pos1.y1*width)/600;
		int tempx2 = (pos1.x2*width)/600;
		int tempy2 = (pos1.y2*width)/600;
		// Each call builds new paths, which replace the previous lines rather than adding to them.
		path = new Path();
		path.moveTo(tempx1, tempy1);
		path.lineTo(tempx2, tempy2);
		tempx1 = (pos2.x1*width)/600;
		tempy1 = (pos2.y1*width)/600;
		tempx2 = (pos2.x2*width)/600;
		tempy2 = (pos2.y2*width)/600;
		path2 = new Path();
		path2.moveTo(tempx1, tempy1);
		path2.lineTo(tempx2, tempy2);
	}
	public final void setString1(String str) {
		textString1 = str;
	}
	public final void setString2(String str) {
		textString2 = str;
	}
	@Override
	protected final void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
		// With CENTER alignment and zero offsets, each string is centred along its own segment.
		// The setters do not redraw, so changes show only on the next onDraw.
		canvas.drawTextOnPath(textString1, path, 0, 0, paint);	
		canvas.drawTextOnPath(textString2, path2, 0, 0, paint2);
	}
}
