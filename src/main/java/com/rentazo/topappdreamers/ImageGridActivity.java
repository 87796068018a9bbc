/*
 * Shows a grid of pickable images for the activity that launched it, with an ad banner and an
 * interstitial. The intent extra valueObject, which defaults to 1, selects what ImageAdapter1
 * shows and is also passed to ObjectImageListner, which handles taps.
 */
package com.rentazo.topappdreamers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.adapter.ImageAdapter1;
import com.ads.MyAdmob;
import com.listner.ObjectImageListner;

public class ImageGridActivity extends Activity{

	private MyAdmob admob;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);
		
		admob = new MyAdmob(this);
		admob.createAdmobInterstitial();
		admob.createAdmobBanner(this);
	    int valueObject = getIntent().getIntExtra("valueObject", 1);

		GridView maskGridView = findViewById(R.id.stickerGridView);  
		maskGridView.setAdapter (new ImageAdapter1(this,valueObject));     
		maskGridView.setOnItemClickListener(new ObjectImageListner(this,valueObject));
	}
}
