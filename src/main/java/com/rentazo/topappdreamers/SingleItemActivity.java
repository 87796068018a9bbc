/*
 * Composes a picture from a square template view with editable text (SingleName) and a layer of
 * movable stickers (PhotoSortrView), then saves it and hands it to ShareActivity. Toolbar taps
 * either open local dialogs that change the text's string, font, colour and size, or launch
 * ImageGridActivity, whose picks come back through onActivityResult as a template index or a
 * sticker drawable id. Stickers live in the static mImagesEffect list, which is reloaded into the
 * sorter view on resume and pause. Done renders user_layout to a bitmap and writes a JPEG to
 * external storage. Both Done and a confirmed back press finish the activity and clear the sticker
 * list.
 */
package com.rentazo.topappdreamers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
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
import com.util.SingleName;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class SingleItemActivity extends Activity {

   /**
    * Request codes tell onActivityResult which picker answered; REQUEST_EXTERNAL_STORAGE shares
    * the value 1, but permission answers go to a different callback, so they do not collide.
    */
   private final int REQUEST_CODE_SINGLEITEM = 1;
   private final int REQUEST_CODE_STICKER_SINGLE = 2;
   private SingleName singleName;
   
   /**
    * Text size passed to SingleName.setTextsize. Seek bars show it minus 20, so the default 30
    * appears as progress 10.
    */
   private  int sizeProgress = 30;
   /**
    * Tracks the text colour so the colour picker opens on the colour currently shown; updated both
    * by the picker and by template selection.
    */
   private int currentColorText = Color.parseColor(Constants.colorSingle[0]);

   private int width;

    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them
     * until it is cleared in the Done handler or on a confirmed back press.
     */
    public static ArrayList<MultiTouchEntity> mImagesEffect = new ArrayList<>();
    private PhotoSortrView photoSorterEffect;
    private static  String [] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Set by savePhoto only after a successful write, then handed to ShareActivity as the intent
     * data.
     */
    private Uri imageUri=null;
    
    private MyAdmob admob;



   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_single_item);
      
      // The permission request is asynchronous and onCreate does not wait for it; if writing is
      // still refused when Done is pressed, saveImage catches the failure and the Done handler
      // shows its retry toast.
      verifyStoragePermissions(this);
       width = getResources().getDisplayMetrics().widthPixels;
      singleName = new SingleName(this);
      singleName.invalidate();
      // Equal width and height make the template view a square as wide as the screen.
      RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                  width,
                  width);

          RelativeLayout rl = findViewById(R.id.maskLayout);

          /** Dynamically add the view into layout */
          rl.addView ( singleName , lp );
       photoSorterEffect = findViewById(R.id.photoSorterSticker);
       ((SeekBar)findViewById(R.id.sbTextSize)).setProgress(sizeProgress - 20);
       clickListner();
       // Ad setup comes after the listeners, but no click can run before onCreate returns, so
       // admob is set whenever a handler uses it.
       admob = new MyAdmob(this);
       admob.createAdmobInterstitial();
       admob.createAdmobBanner(this);
   }

   /**
    * Most handlers first hide the size bar so it does not stay open over other editing controls.
    */
   public void clickListner() {
      findViewById(R.id.btnStickers).setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
        	 
            Intent intent = new Intent(SingleItemActivity.this, ImageGridActivity.class);
   			// The extra picks what ImageGridActivity lists: 3 here for stickers, 1 for templates
   			// below, and each is paired with its own request code.
   			intent.putExtra("valueObject", 3);

   			startActivityForResult(intent, REQUEST_CODE_STICKER_SINGLE);
         }
      });
      findViewById(R.id.size).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Toggles the inline size bar each time the size button is pressed.
            	if(findViewById(R.id.sbTextSize).isShown())
            		findViewById(R.id.sbTextSize).setVisibility(View.GONE);
            	else
            	findViewById(R.id.sbTextSize).setVisibility(View.VISIBLE);
            }
         });
      findViewById(R.id.font).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
		        findViewById(R.id.sbTextSize).setVisibility(View.GONE);

		        openCustomFontDialog();
            }
         });
      findViewById(R.id.color).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
		       	findViewById(R.id.sbTextSize).setVisibility(View.GONE);

            	colorpickerText();
            }
         });
      findViewById(R.id.edittext).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	findViewById(R.id.sbTextSize).setVisibility(View.GONE);

            	showChangeNameDialog();
            }
         });
      findViewById(R.id.btnDone).setOnClickListener(new OnClickListener() {
         @Override
            public void onClick(View v) {
                // A null result means the JPEG was not written, so the user stays here and can
                // retry.
                Bitmap bit = savePhoto();
               if (bit !=null)
               {
                  Intent in = new Intent(SingleItemActivity.this,ShareActivity.class);
                  in.setData(imageUri);
                  startActivity(in);
                  // Finishing and then clearing the static list leaves the next instance of this
                  // activity with no stickers carried over.
                  admob.showAdmobInterstitial();
                  finish();
                  mImagesEffect.clear();
               }
               else
               {
                  Toast.makeText(SingleItemActivity.this, "Some  Problem Occured!! Please try again", Toast.LENGTH_LONG).show();
               }
            }
         });
      findViewById(R.id.btnEditText).setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
        	 findViewById(R.id.sbTextSize).setVisibility(View.GONE);

        	 // Toggles the text-editing panel and always closes the size bar first.
        	 if(findViewById(R.id.shutter_text).isShown())
        		 findViewById(R.id.shutter_text).setVisibility(View.GONE);
        	 else
            findViewById(R.id.shutter_text).setVisibility(View.VISIBLE);
         }
      });

      findViewById(R.id.btnObject).setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            Intent intent = new Intent(SingleItemActivity.this, ImageGridActivity.class);
   			intent.putExtra("valueObject", 1);

   			startActivityForResult(intent, REQUEST_CODE_SINGLEITEM);
         }
      });
      findViewById(R.id.btninfo).setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            showImage();
         }
      });
      ((SeekBar)findViewById(R.id.sbTextSize)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
               
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
               
            }
            
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
               // Converts progress back to a text size, e.g. progress 25 gives size 45.
               sizeProgress = progress+20;
               singleName.setTextsize(sizeProgress);
               singleName.invalidate();
            }
         });
      
   }

     /**
      * Shows a help image in a borderless, transparent dialog; tapping the image or outside it
      * closes the dialog.
      */
     public void showImage() {
     final Dialog builder = new Dialog(this);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.help1));
        builder.addContentView(imageView, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }
   
   
   /**
    * The picker starts on currentColorText; only OK changes the text, and cancel leaves it as it
    * was.
    */
   public void colorpickerText() {
      final AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, currentColorText,
            new OnAmbilWarnaListener() {
         @Override
         public void onCancel(AmbilWarnaDialog dialog) {
         }

         @Override
         public void onOk(AmbilWarnaDialog dialog, int color) {
            singleName.setColor(color);
            singleName.invalidate();
            currentColorText = color;
         }
      });
      dialog.show();
   }

   /**
    * Alternative size control in a dialog. Max 45 with the +20 offset limits sizes to 20..65, and
    * changes apply live while the thumb moves.
    */
   private void sizeDialog() {
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         builder.setTitle("Adjust Text Size");
         SeekBar sb = new SeekBar(this);
         sb.setMax(45);
         sb.setProgress(sizeProgress - 20);
         sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {
                  
               }
               
               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {
                  
               }
               
               @Override
               public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                  sizeProgress = progress+20;
                  singleName.setTextsize(sizeProgress);
                  singleName.invalidate();
               }
         });
         builder.setView(sb);
         // The single button only dismisses the dialog, since each seek change was already
         // applied.
         builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
               }
            });
         builder.create();
         builder.show();

   }

   private void openCustomFontDialog() {
      // The tapped row's position indexes this array directly, so rows must follow this order and
      // a position past its 32 entries would throw. Names must match the asset files exactly,
      // including the case of the extension.
      final String [] fonts = {
      "fonts_single_1.ttf",
      "fonts_single_2.TTF",
      "fonts_single_3.TTF",
      "fonts_single_4.ttf",
      "fonts_single_5.ttf",
      "fonts_single_6.ttf",
      "fonts_single_7.ttf",
      "fonts_single_8.ttf",
      "fonts_single_11.TTF",
      "fonts_single_12.ttf",
      "fonts_single_14.ttf",
      "fonts_single_15.ttf",
      "fonts_single_17.ttf",
      "fonts_single_19.otf",
      "fonts_single_20.ttf",
      "fonts_single_21.TTF",
      "fonts_single_23.otf",
      "fonts_single_24.ttf",
      "fonts_single_25.TTF",
      "fonts_single_29.ttf",
      "fonts_single_30.TTF",
      "fonts_single_31.ttf",
      "fonts_single_33.TTF",
      "fonts_dual_3.ttf",
      "fonts_dual_5.ttf",
      "fonts_dual_13.otf",
      "fonts_dual_14.ttf",
      "fonts_dual_17.ttf",
      "fonts_dual_19.otf",
      "fonts_dual_20.TTF",
      "fonts_dual_27.ttf",
      "fonts_dual_29.ttf"
      };

        
         LayoutInflater inflater = (LayoutInflater) getSystemService
               (LAYOUT_INFLATER_SERVICE);
         View layout = inflater.inflate(R.layout.font_list, null, false);
         ListView lv = layout.findViewById(R.id.id_list_view);

         FontAdapter adapter = new FontAdapter(this);
         lv.setAdapter(adapter);
         lv.setTextFilterEnabled(true);
         lv.setCacheColorHint(Color.TRANSPARENT);
         lv.requestFocus(0);
        
         // A fullscreen translucent theme with top-left gravity makes the list cover the screen
         // and not float as a small centred box.
         final Dialog listDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
         listDialog.setTitle("Select Font");
         listDialog.setContentView(layout);
         listDialog.setCancelable(true);
         listDialog.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.LEFT;
         listDialog.show();
        
         lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

               @Override
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  // Loads the typeface from assets on every pick; a missing file makes
                  // createFromAsset throw.
                  Typeface face=Typeface.createFromAsset(getAssets(),fonts[position]);
                  singleName.setTextFont(face);
                  singleName.invalidate();

                  listDialog.dismiss();
               }
            });
            
         }

   /**
    * Replaces the text on Done. Empty input falls back to a placeholder name, while
    * whitespace-only input is kept as typed because nothing is trimmed.
    */
   public void showChangeNameDialog() {

      AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
      LayoutInflater inflater = this.getLayoutInflater();
      @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.custom_dialog, null);
      dialogBuilder.setView(dialogView);

       final EditText edt = dialogView.findViewById(R.id.edit1);

       dialogBuilder.setTitle("Enter Name Here");
      dialogBuilder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int whichButton) {
             if (edt.getText().toString().equals("")) {
                 singleName.setString("Any Name Here");
                 singleName.invalidate();
             } else {
                 singleName.setString(edt.getText().toString());
                 singleName.invalidate();
             }
         }
      });
      dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int whichButton) {
             dialog.dismiss();
         }
      });
       AlertDialog alertDialog = dialogBuilder.create();
       alertDialog.show();
   }

    /**
     * Asks for both storage permissions together when either one is missing, and asks for nothing
     * when both are already granted.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have storage permissions
        int permission1= ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2= ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permission1 != PackageManager.PERMISSION_GRANTED||permission2 != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );

        }
    }
  
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only RESULT_OK results read the intent extras; cancelled pickers just log, so a null
        // data intent is never touched on that path.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {

                    // The extra is an index into the Constants template arrays, not a drawable id.
                    case REQUEST_CODE_SINGLEITEM:
                        // Assumes a RESULT_OK intent always carries extras; getExtras() returning
                        // null would throw here.
                        int resourceId = data.getExtras().getInt("BANNER_SINGLEITEM");
                        addSingleItemResource(resourceId);
                        admob.showAdmobInterstitial();
                        break;
                    // The extra is passed to decodeResource as a drawable id.
                    case REQUEST_CODE_STICKER_SINGLE:
                        int stickerId = data.getExtras().getInt("BANNER_STICKER");
                        addImageWithResource(stickerId);
                        admob.showAdmobInterstitial();

                        break;

                }
                break;

            default:
                Log.e("TAG", "result code is not RESULT OK");
                break;
        }
    }

    /**
     * Uses one index across four parallel Constants arrays (bitmap, position, font, colour), so
     * they must stay the same length. Picking a template overrides any font or colour chosen
     * earlier, e.g. index 0 restores colorSingle[0], the starting colour.
     */
    public void addSingleItemResource(int resourceId) {
		   singleName.setBitmap(Constants.bitmapIdSingle[resourceId]);
        singleName.setPosition(Constants.positionSingle[resourceId]);
        singleName.setTextFont(Typeface.createFromAsset(getAssets(), Constants.fontSingle[resourceId]));
         Log.i("TAG", "color code is = "+Constants.colorSingle[resourceId]);
         singleName.setColor(Color.parseColor(Constants.colorSingle[resourceId]));
         singleName.invalidate();
		   // Keeps the picker's starting colour in step with the template's colour.
		   currentColorText = Color.parseColor(Constants.colorSingle[resourceId]);
	   }

    @Override

    protected void onResume() {

        super.onResume();
        // Re-feeds the static sticker list on resume so stickers added while away, or kept from
        // earlier, show up again.
        photoSorterEffect.loadImages(this, mImagesEffect);
    }

    @Override
    protected void onPause() {
        super.onPause();
        photoSorterEffect.loadImages(this, mImagesEffect);
    }

    /**
     * The D-pad centre key goes to the sticker view and is consumed; every other key uses the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean bKeyDown = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                photoSorterEffect.trackballClicked();
                bKeyDown = true;
                break;
            default:
                bKeyDown = super.onKeyDown(keyCode, keyEvent);
                break;
        }
        return bKeyDown;
    }

    /**
     * Decodes the drawable id from the sticker picker and appends it; choosing the same sticker
     * twice adds two separate entities.
     */
    public void addImageWithResource(int resourceId) {
        mImagesEffect.add(new ImageEntity(BitmapFactory.decodeResource(getResources(), resourceId)));
        photoSorterEffect.loadImages(this, mImagesEffect);
        photoSorterEffect.invalidate();
    }
    /**
     * Back never closes the activity on its own: the dialog cannot be dismissed by touch or back,
     * and only Yes finishes and clears the stickers.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("All changes will be lost,Do you want to continue?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                        mImagesEffect.clear();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
   private Bitmap savePhoto()
   {
      // Captures user_layout exactly as currently drawn, text and stickers included, as one
      // bitmap.
      Bitmap bitmapImage  = getBitmapFromView(findViewById(R.id.user_layout));
      String savePath =saveImage(bitmapImage);
      // A null path from saveImage means nothing was written, and imageUri stays unchanged.
      if (savePath == null)
      {
         return null;
      }
      // A file URI of the saved JPEG, later passed as intent data to ShareActivity.
      imageUri=Uri.fromFile(new File(savePath));
      Toast.makeText(getApplicationContext(), "Image is saved at location: " +imageUri, Toast.LENGTH_LONG).show();
      return bitmapImage;
   }
   /**
    * Renders through the view's drawing cache; the returned bitmap comes from that cache, not from
    * a separate copy made here.
    */
   private Bitmap getBitmapFromView(View view)
   {
      view.invalidate();
      view.setDrawingCacheEnabled(true);
      view.buildDrawingCache();
      return view.getDrawingCache(true);
   }
   @SuppressLint("SimpleDateFormat")
   private String saveImage(Bitmap bitmapToBeSaved)
   {
      String path = null;
      try
      {
         // Writes only when external storage is mounted; otherwise it shows a toast and the method
         // returns null.
         boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
         if(isSDPresent)
         {
            // Saves into a folder named after the app under the external storage root, and creates
            // it if it is absent.
            File f = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
            if(!f.exists())
            {
               f.mkdir();
            }
            if(!f.isDirectory())
            {
               f.mkdir();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Compresses the whole image at JPEG quality 100 in memory first, so the file is
            // written in a single call.
            bitmapToBeSaved.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String extStorageDirectory = f.toString();
            // The name has second resolution; a second save within the same second reuses the
            // name, and FileOutputStream replaces that file.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
            String timeStamp = dateFormat.format(new Date());
            File output_file = new File(extStorageDirectory, timeStamp + ".jpeg");
       
            FileOutputStream fos = new FileOutputStream(output_file);
            try
            {
               fos.write(bytes.toByteArray());
               fos.flush();
            }
            finally
            {
               // Closes the stream even when write or flush throws; the exception then reaches the
               // catch below with path still null.
               fos.close();
            }
            path = output_file.getAbsolutePath();
         }
         else
         {
            Toast.makeText(this,"You Dont have SD card!!",Toast.LENGTH_SHORT).show();
         }
      }
      catch (Exception e)
      {
         // Any failure, from directory access through the write, is logged and turns into a null
         // return, which the Done handler reports as an error toast.
         e.printStackTrace();
      }
     
      return path;
   }

}
