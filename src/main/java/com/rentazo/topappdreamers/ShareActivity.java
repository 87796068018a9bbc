/*
 * Takes the picture's URI from the launching intent's data and shows it in share_image. A click on
 * share_btn wraps an ACTION_SEND of type image/jpeg, carrying that same URI as the stream, in a
 * chooser.
 */
package com.rentazo.topappdreamers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

/**
 * Shows the picture an editor saved (the intent's data) and shares it through a chooser.
 */
public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fb_share);

		// Held in a final local so the click listener shares the exact URI that is shown; it is
		// null if the intent carried no data.
		final Uri imageUri = getIntent().getData();
		((ImageView) findViewById(R.id.share_image)).setImageURI(imageUri);
		findViewById(R.id.share_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpeg");
				share.putExtra(Intent.EXTRA_STREAM, imageUri);
				startActivity(Intent.createChooser(share, "Share"));
			}
		});
	}
}
