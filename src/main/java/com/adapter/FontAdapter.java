/*
 * Supplies the rows of a list in which each row is a TextView showing the same sample text in one
 * asset font. The row count is the length of the fonts array, and getItem and getItemId both
 * return the position itself, so a click listener receives the font's index directly. getView
 * styles a TextView only when it creates one. It sets the typeface on every call, because a
 * recycled row may still carry another row's font.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the editors' font dialog: a sample drawn in each font, in the order of their fonts
 * arrays, since the tapped position indexes those arrays directly.
 */
public class FontAdapter extends BaseAdapter {

	private Context myContext;

	/**
	 * 32 entries: 23 single fonts, then 9 dual ones. Position 1 is fonts_single_2.TTF and position
	 * 25 is fonts_dual_13.otf, which are the rows the editor tests tap.
	 */
	private String[] fonts = {"fonts_single_1.ttf", "fonts_single_2.TTF", "fonts_single_3.TTF",
			"fonts_single_4.ttf", "fonts_single_5.ttf", "fonts_single_6.ttf", "fonts_single_7.ttf",
			"fonts_single_8.ttf", "fonts_single_11.TTF", "fonts_single_12.ttf", "fonts_single_14.ttf",
			"fonts_single_15.ttf", "fonts_single_17.ttf", "fonts_single_19.otf", "fonts_single_20.ttf",
			"fonts_single_21.TTF", "fonts_single_23.otf", "fonts_single_24.ttf", "fonts_single_25.TTF",
			"fonts_single_29.ttf", "fonts_single_30.TTF", "fonts_single_31.ttf", "fonts_single_33.TTF",
			"fonts_dual_3.ttf", "fonts_dual_5.ttf", "fonts_dual_13.otf", "fonts_dual_14.ttf",
			"fonts_dual_17.ttf", "fonts_dual_19.otf", "fonts_dual_20.TTF", "fonts_dual_27.ttf",
			"fonts_dual_29.ttf"};

	public FontAdapter(Context c) {
		myContext = c;
	}

	public int getCount() {
		return fonts.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = (TextView) convertView;
		// A null convertView means no row is being recycled, so padding, size, colour and text are
		// set only here; a reused view keeps them.
		if (text == null) {
			text = new TextView(myContext);
			text.setPadding(24, 16, 24, 16);
			text.setTextSize(24);
			text.setTextColor(0xff000000);
			text.setText("Name Art");
		}
		// The font is loaded from assets on every bind. The position stays inside the array
		// because getCount returns its length.
		text.setTypeface(Typeface.createFromAsset(myContext.getAssets(), fonts[position]));
		return text;
	}
}
