/*
 * Builds a screen for editing two names over a picture. A DoubleName view, sized to a square of
 * the screen width, receives two strings, two text sizes, a font, a color, a bitmap and positions
 * from the toolbar dialogs. A PhotoSortrView overlays stickers held in the static list
 * mImagesEffectDouble. ImageGridActivity is launched for a result that either restyles DoubleName
 * from the Constants tables or adds a sticker. Done renders user_layoutdouble to a JPEG on
 * external storage and passes its file Uri to ShareActivity. The sticker list is cleared only on
 * Done and on a confirmed back, so any other exit leaves it for the next instance.
 */
package com.rentazo.topappdreamers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.adapter.FontAdapter;
import com.ads.MyAdmob;
import com.multitouch.controller.ImageEntity;
import com.multitouch.controller.MultiTouchEntity;
import com.multitouch.photosortr.PhotoSortrView;
import com.util.Constants;
import com.util.DoubleName;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class DoubleItemActivity extends Activity {

	private DoubleName doubleName;
	private MyAdmob admob;
	private int width;
	/**
	 * Starts at the first Constants.colorDouble entry and is updated on every color pick and every
	 * item selection, so the color picker always opens on the color last applied.
	 */
	private int currentColorTextDouble = Color.parseColor(Constants.colorDouble[0]);
	/**
	 * Set only by savePhoto after a successful write; the Done handler hands it to ShareActivity.
	 */
	private Uri imageUri = null;
	/**
	 * The two request codes tell the ImageGridActivity launches apart in onActivityResult; the
	 * object launch sends valueObject 2 and the sticker launch sends 3.
	 */
	private final int REQUEST_CODE_DOUBLEITEM = 3;
	private final int REQUEST_CODE_STICKER_DOUBLE = 4;
	/**
	 * Static, so stickers outlive this activity instance; onResume and onPause reload the overlay
	 * from it, and it must be cleared whenever the edit session ends.
	 */
	public static ArrayList<MultiTouchEntity> mImagesEffectDouble = new ArrayList<MultiTouchEntity>();
	private PhotoSortrView photoSorterEffectDouble;
	/**
	 * Text sizes for the two strings; the seek bars hold size minus 20, so the default 30 starts
	 * each bar at progress 10.
	 */
	private int sizeProgress1 = 30,sizeProgress2 = 30;

	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_double_item);

		// The permission request runs asynchronously and onCreate does not wait for it; if access
		// is refused, the later save throws inside saveImage and Done shows the error toast.
		verifyStoragePermissions(this);
		width = getResources().getDisplayMetrics().widthPixels;

		doubleName = new DoubleName(this);
		doubleName.invalidate();

		// Width by width makes the text canvas fill the screen width with a 1:1 aspect.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);

		RelativeLayout rl = findViewById(R.id.maskLayoutdouble);
		rl.addView(doubleName, lp);

		SeekBar seek = findViewById(R.id.sbTextSizeDouble1);
		// Seek bar progress is stored as size minus 20, matching the +20 in the listeners below.
		seek.setProgress(sizeProgress1-20);

		SeekBar seek1 = findViewById(R.id.sbTextSizeDouble2);
		seek1.setProgress(sizeProgress2-20);
/////////////////// for sticker and object ///////////////
		photoSorterEffectDouble = findViewById(R.id.photoSorterStickerdouble);

		clickListner();

		admob = new MyAdmob(this);
		admob.createAdmobInterstitial();
		admob.createAdmobBanner(this);
	}

	public void clickListner(){
		findViewById(R.id.btnStickersDouble).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DoubleItemActivity.this, ImageGridActivity.class);
				intent.putExtra("valueObject",3);
				startActivityForResult(intent, REQUEST_CODE_STICKER_DOUBLE);
			}
		});

		findViewById(R.id.sizeDouble).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both size bars are toggled together, keyed off whether the first one is shown.
				if(findViewById(R.id.sbTextSizeDouble1).isShown()){
					findViewById(R.id.sbTextSizeDouble1).setVisibility(View.GONE);
					findViewById(R.id.sbTextSizeDouble2).setVisibility(View.GONE);
				}else{
					findViewById(R.id.sbTextSizeDouble1).setVisibility(View.VISIBLE);
					findViewById(R.id.sbTextSizeDouble2).setVisibility(View.VISIBLE);
				}
			}

		});

		findViewById(R.id.fontDouble).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				openCustomFontDialog();
			}
		});

		findViewById(R.id.colorDouble).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hides the size bars so they do not stay open behind the color picker.
				findViewById(R.id.sbTextSizeDouble1).setVisibility(View.GONE);
				findViewById(R.id.sbTextSizeDouble2).setVisibility(View.GONE);
				colorpickerTextDouble();
			}
		});

		findViewById(R.id.edittextDouble).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showChangeNameDialog();
			}
		});

		findViewById(R.id.btnEditTextDouble).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				findViewById(R.id.sbTextSizeDouble1).setVisibility(View.GONE);
				findViewById(R.id.sbTextSizeDouble2).setVisibility(View.GONE);
				// Toggles the text tool panel, after closing the size bars first.
				if(findViewById(R.id.shutter_textdouble).isShown()){
					findViewById(R.id.shutter_textdouble).setVisibility(View.GONE);
				} else{
					findViewById(R.id.shutter_textdouble).setVisibility(View.VISIBLE);
				}
			}
		});

		findViewById(R.id.btnDoneDouble).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null bitmap means the JPEG was not written and imageUri was not set, so
				// sharing is skipped. On success the static sticker list is cleared so these
				// stickers do not reappear in the next editor.
				Bitmap bit =savePhoto();
				if(bit!=null){
					Intent in = new Intent(DoubleItemActivity.this,ShareActivity.class);
					in.setData(imageUri);
					startActivity(in);
					admob.showAdmobInterstitial();
					finish();
					mImagesEffectDouble.clear();
				}else{
					Toast.makeText(DoubleItemActivity.this, "Some  Problem Occured!! Please try again", Toast.LENGTH_LONG).show();
				}
			}
		});

		findViewById(R.id.btnObjectDouble).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DoubleItemActivity.this, ImageGridActivity.class);
				intent.putExtra("valueObject",2);
				startActivityForResult(intent, REQUEST_CODE_DOUBLEITEM);
			}
		});

		findViewById(R.id.btninfoDouble).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showImage();
			}
		});

		final SeekBar seek = findViewById(R.id.sbTextSizeDouble1);
		seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {}
			public void onStartTrackingTouch(SeekBar seekBar) {}

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Progress 0 maps to size 20; for example progress 15 gives size 35 for the first
				// string.
				sizeProgress1 = progress+20;             // increasing the minimum size of the text
				doubleName.setTextsize1(sizeProgress1);
				doubleName.invalidate();
			}
		});

		final SeekBar seek1 = findViewById(R.id.sbTextSizeDouble2);
		seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {}
			public void onStartTrackingTouch(SeekBar seekBar) {}

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Same +20 mapping, applied to the second string's size.
				sizeProgress2 = progress+20;             // increasing the minimum size of the text
				doubleName.setTextsize2(sizeProgress2);
				doubleName.invalidate();
			}
		});
	}

	/**
	 * Shows a full-size help image in a borderless dialog, closed by tapping the image or outside
	 * it.
	 */
	public void showImage(){
		final Dialog builder = new Dialog(this);
		builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
		builder.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		builder.setCancelable(true);
		builder.setCanceledOnTouchOutside(true);
		ImageView imageView = new ImageView(this);
		imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.help1));
		builder.addContentView(imageView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				builder.dismiss();
			}
		});
		builder.show();
	}

	public void colorpickerTextDouble() {
		// The picker opens on currentColorTextDouble; the field changes only on OK, so cancelling
		// leaves the text color untouched.
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, currentColorTextDouble, new OnAmbilWarnaListener() {

			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) {
				doubleName.setColor(color);
				doubleName.invalidate();
				currentColorTextDouble = color;
			}

			@Override
			public void onCancel(AmbilWarnaDialog dialog) {
			}
		});
		dialog.show();
	}

	private void sizeDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Adjust Text Size");
		SeekBar sb = new SeekBar(this);
		// Max 45 with the +20 offset gives sizes from 20 to 65; this dialog adjusts only the first
		// string's size.
		sb.setMax(45);
		sb.setProgress(sizeProgress1-20);
		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {}
			public void onStartTrackingTouch(SeekBar seekBar) {}
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				sizeProgress1 = progress+20;            // increasing the minimum size of the text
				doubleName.setTextsize1(sizeProgress1);
				doubleName.invalidate();
			}
		});
		builder.setView(sb);

		builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();  
			}
		});

		builder.create();
		builder.show();
	}

	private void openCustomFontDialog()
	{
		// Font asset names indexed by list position, so FontAdapter's rows must follow this exact
		// order for a tap to load the matching font.
		final String[] fonts = {"fonts_single_1.ttf", "fonts_single_2.TTF", "fonts_single_3.TTF", "fonts_single_4.ttf",
				"fonts_single_5.ttf", "fonts_single_6.ttf","fonts_single_7.ttf","fonts_single_8.ttf","fonts_single_11.TTF",
				"fonts_single_12.ttf","fonts_single_14.ttf","fonts_single_15.ttf","fonts_single_17.ttf","fonts_single_19.otf",
				"fonts_single_20.ttf","fonts_single_21.TTF","fonts_single_23.otf","fonts_single_24.ttf", "fonts_single_25.TTF",
				"fonts_single_29.ttf","fonts_single_30.TTF","fonts_single_31.ttf","fonts_single_33.TTF",
				"fonts_dual_3.ttf","fonts_dual_5.ttf","fonts_dual_13.otf","fonts_dual_14.ttf",
				"fonts_dual_17.ttf","fonts_dual_19.otf","fonts_dual_20.TTF","fonts_dual_27.ttf","fonts_dual_29.ttf"};


		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);    
		View view = li.inflate(R.layout.font_list, null,false);
		final ListView lv = view.findViewById(R.id.id_list_view);
		final FontAdapter adapter = new FontAdapter(this);

		lv.setAdapter(adapter);
		lv.setTextFilterEnabled(true);
		lv.setCacheColorHint(Color.TRANSPARENT);
		lv.requestFocus(0);

		final Dialog listDialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		listDialog.setTitle("Select Font");
		listDialog.setContentView(view);
		listDialog.setCancelable(true);
		listDialog.getWindow().getAttributes().gravity=Gravity.TOP | Gravity.LEFT;
		listDialog.show();

		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {                                 
				// The tapped position indexes fonts directly; the typeface is loaded from assets
				// on each selection.
				Typeface face = Typeface.createFromAsset(getAssets(),fonts[position]);
				doubleName.setTextFont(face);
				doubleName.invalidate();
				listDialog.dismiss();
			}

		});
	}

	///////////////////// text change 	
	public void showChangeNameDialog() {

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.custom_dialog_double, null);
		dialogBuilder.setView(dialogView);

		final EditText edt1 	  = dialogView.findViewById(R.id.edit1);
		final EditText edt2 	  = dialogView.findViewById(R.id.edit2);

		dialogBuilder.setTitle("Enter Name Here");

		dialogBuilder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// An empty field is replaced by the placeholder text, so clearing a name never
				// leaves that line blank.
				if(edt1.getText().toString().equals("")){
					doubleName.setString1("Write Name Here");
				} else{
					doubleName.setString1(edt1.getText().toString());
				}

				if(edt2.getText().toString().equals("")){
					doubleName.setString2("Write Name Here");
				} else{							
					doubleName.setString2(edt2.getText().toString());
				}

				doubleName.invalidate();
			}
		});

		dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});

		AlertDialog b = dialogBuilder.create();
		b.show();
	}

	/**
	 * If either storage permission is missing, both are requested together under
	 * REQUEST_EXTERNAL_STORAGE.
	 */
	public static void verifyStoragePermissions(Activity activity) {
		int permission1 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int permission2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

		if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(
					activity,
					PERMISSIONS_STORAGE,
					REQUEST_EXTERNAL_STORAGE
					);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Any non-OK result, such as leaving the grid with back, only logs and changes nothing.
		if (resultCode != RESULT_OK) {
			Log.e("TAG", "result code is not RESULT OK");
		}
		else {

			switch (requestCode) {

			case REQUEST_CODE_DOUBLEITEM:

				// On RESULT_OK the returned extras are expected to hold this key; the value is
				// used as a table index, not a resource id.
				int result = data.getExtras().getInt("BANNER_DOUBLEITEM");
				addDoubleItemResource(result);

				admob.showAdmobInterstitial();

				break;

			case REQUEST_CODE_STICKER_DOUBLE:

				int stickerId = data.getExtras().getInt("BANNER_STICKER");
				addImageWithResource(stickerId);

				admob.showAdmobInterstitial();

				break;
			}
		}
	}

	public void addDoubleItemResource(int resourceId){

		// resourceId indexes the parallel Constants arrays (bitmap, both positions, font, color),
		// so it must be in range for all of them.
		doubleName.setBitmap(Constants.bitmapIdDouble[resourceId]);
		doubleName.setPosition(Constants.positionDouble1[resourceId],Constants.positionDouble2[resourceId]);
		doubleName.setTextFont(Typeface.createFromAsset(getAssets(),Constants.fontDouble[resourceId]));
		Log.i("TAG", "color code is = "+Constants.colorDouble[resourceId]);
		doubleName.setColor(Color.parseColor(Constants.colorDouble[resourceId]));                                                   
		doubleName.invalidate();
		// Keeps the picker's start color in line with the color just applied from the table.
		currentColorTextDouble = Color.parseColor(Constants.colorDouble[resourceId]);

	}	

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the overlay from the static list, so stickers added before a pause or in an
		// earlier instance reappear.
		photoSorterEffectDouble.loadImages(this,mImagesEffectDouble);
	}

	@Override
	protected void onPause() {
		super.onPause();
		photoSorterEffectDouble.loadImages(this,mImagesEffectDouble);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean stat=false;
		// The D-pad center key is consumed and forwarded to the sticker view; every other key goes
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			photoSorterEffectDouble.trackballClicked();
			stat=true;
		}else{
			stat=super.onKeyDown(keyCode, event);
		}
		return stat;
	}

	public void addImageWithResource(int resourceId){

		// Unlike addDoubleItemResource, resourceId here is a drawable id; it is decoded at full
		// size and appended to the shared list before the overlay is reloaded.
		mImagesEffectDouble.add(new ImageEntity(BitmapFactory.decodeResource(
				getResources(), resourceId)));

		photoSorterEffectDouble.loadImages(this,mImagesEffectDouble);
		photoSorterEffectDouble.invalidate();

	}

	@Override
	public void onBackPressed() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The prompt cannot be dismissed without a choice; Yes ends the session and empties the
		// static sticker list.
		builder.setMessage("All changes will be lost,Do you want to continue?")
		.setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				finish();
				mImagesEffectDouble.clear();
			}
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();
			}
		});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	private Bitmap savePhoto() {
		// Captures the editing area, text and stickers included, then saves it; the bitmap is
		// returned only when a file path came back.
		Bitmap bitmapImage = getBitmapFromView(findViewById(R.id.user_layoutdouble));
		String savePath = saveImage(bitmapImage);
		// saving failed, let the caller report the problem
		if (savePath == null) {
			return null;
		}
		imageUri = Uri.fromFile(new File(savePath));
		Toast.makeText(getApplicationContext(), "Image is saved at location: "+imageUri, Toast.LENGTH_LONG).show();
		return bitmapImage;
	}

	private Bitmap getBitmapFromView(View view) {
		view.invalidate();
		// Enables and builds the view's drawing cache; the bitmap returned is that cache, not a
		// separate copy.
		view.setDrawingCacheEnabled(true);  
		view.buildDrawingCache();
		return view.getDrawingCache(true);
	}	

	@SuppressLint("SimpleDateFormat") 
	private String saveImage(Bitmap bitmapToBeSaved) {

		String path = null;
		try {
			// Saving is attempted only when external storage is mounted; otherwise a toast is
			// shown and the path stays null.
			boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

			if(isSDPresent)
			{
				File f = new File(Environment.getExternalStorageDirectory(),getString(R.string.app_name));				
				// The result of mkdir is not checked; if the folder still does not exist, opening
				// the output stream throws and the catch below returns null.
				if (!f.exists()) {
					f.mkdir();
				}
				if(!f.isDirectory())
				{
					f.mkdir();
				}

				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// The bitmap is compressed to JPEG at quality 100 in memory before any file is
				// opened.
				bitmapToBeSaved.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

				String extStorageDirectory = f.toString();

				// The filename has one-second resolution, so two saves within the same second
				// write to the same file and the second overwrites the first.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
				String timeStamp = dateFormat.format(new Date());

				File output_file = new File(extStorageDirectory, (timeStamp + ".jpeg"));

				FileOutputStream fos = new FileOutputStream(output_file);
				try {
					fos.write(bytes.toByteArray());
					fos.flush();
				} finally {
					fos.close();
				}

				path = output_file.getAbsolutePath();
			}else{
				Toast.makeText(this, "You Dont have SD card!!",Toast.LENGTH_SHORT).show();
			}          	
		} catch (Exception e) {
			// Any failure in this method leaves path null, which savePhoto and the Done handler
			// treat as a failed save.
			e.printStackTrace();
		}
		return path;
	}	

}
