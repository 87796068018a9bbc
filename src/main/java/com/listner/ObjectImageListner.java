package com.listner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * Hands the grid's pick back to the editor: a template index for modes 1 and 2, a sticker's
 * drawable id for mode 3. Like ImageAdapter1, any other mode is taken as 1.
 */
public class ObjectImageListner implements OnItemClickListener {

	private Activity activity;
	private int valueObject;

	public ObjectImageListner(Activity activity, int valueObject) {
		this.activity = activity;
		this.valueObject = valueObject;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		if (valueObject == 2) {
			data.putExtra("BANNER_DOUBLEITEM", position);
		} else if (valueObject == 3) {
			data.putExtra("BANNER_STICKER", activity.getResources().getIdentifier(
					"sticker_" + (position + 1), "drawable", activity.getPackageName()));
		} else {
			data.putExtra("BANNER_SINGLEITEM", position);
		}
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
