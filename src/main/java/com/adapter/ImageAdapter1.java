/*
 * Fills a grid or list widget with image cells taken from one of three fixed tables of drawable
 * resource ids, chosen once by an integer mode passed to the constructor. Mode 1 uses the single
 * thumbnails, 2 the dual thumbnails and 3 the stickers; any other value falls back to the single
 * thumbnails. getCount and getView apply the same mode test, so the item count always matches the
 * table getView indexes into. Cells are inflated from one layout and reused through a holder kept
 * in the view's tag, so only the image resource changes per position.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rentazo.topappdreamers.R;

public class ImageAdapter1 extends BaseAdapter

{
	
	private Context myContext;
	private LayoutInflater mInflater;
	/**
	 * Mode selector; the initial 1 is always replaced by the constructor argument before any
	 * method reads it.
	 */
	private int valueObject = 1;
	
	/**
	 * Resource ids for mode 1 and for the fallback mode; position n shows the entry at index n.
	 */
	private int[] bitmapSingle = {R.drawable.thumb_single_1, R.drawable.thumb_single_2,
			R.drawable.thumb_single_3, R.drawable.thumb_single_4, R.drawable.thumb_single_5,
			R.drawable.thumb_single_6, R.drawable.thumb_single_7, R.drawable.thumb_single_8,
			R.drawable.thumb_single_9, R.drawable.thumb_single_10, R.drawable.thumb_single_11,
			R.drawable.thumb_single_12, R.drawable.thumb_single_13, R.drawable.thumb_single_14,
			R.drawable.thumb_single_15, R.drawable.thumb_single_16, R.drawable.thumb_single_17,
			R.drawable.thumb_single_18, R.drawable.thumb_single_19, R.drawable.thumb_single_20,
			R.drawable.thumb_single_21, R.drawable.thumb_single_22, R.drawable.thumb_single_23,
			R.drawable.thumb_single_24, R.drawable.thumb_single_25, R.drawable.thumb_single_26,
			R.drawable.thumb_single_27, R.drawable.thumb_single_28, R.drawable.thumb_single_29,
			R.drawable.thumb_single_30, R.drawable.thumb_single_31, R.drawable.thumb_single_32,
			R.drawable.thumb_single_33, R.drawable.thumb_single_34, R.drawable.thumb_single_35,
			R.drawable.thumb_single_36, R.drawable.thumb_single_37, R.drawable.thumb_single_38,
			R.drawable.thumb_single_39, R.drawable.thumb_single_40, R.drawable.thumb_single_41,
			R.drawable.thumb_single_42, R.drawable.thumb_single_43, R.drawable.thumb_single_44,
			R.drawable.thumb_single_45, R.drawable.thumb_single_46, R.drawable.thumb_single_47,
			R.drawable.thumb_single_48, R.drawable.thumb_single_49, R.drawable.thumb_single_50,
			R.drawable.thumb_single_51
		};

/**
 * Resource ids for mode 2; the order of this list, not the number in each resource name, decides
 * which position shows which image.
 */
private int[] bitmapDouble = {R.drawable.thumb_dual_1, R.drawable.thumb_dual_2,
			R.drawable.thumb_dual_3, R.drawable.thumb_dual_4, R.drawable.thumb_dual_5,
			R.drawable.thumb_dual_6, R.drawable.thumb_dual_7, R.drawable.thumb_dual_8,
			R.drawable.thumb_dual_9, R.drawable.thumb_dual_10, R.drawable.thumb_dual_11,
			R.drawable.thumb_dual_12, R.drawable.thumb_dual_13, R.drawable.thumb_dual_14,
			R.drawable.thumb_dual_15, R.drawable.thumb_dual_16, R.drawable.thumb_dual_17,
			R.drawable.thumb_dual_18, R.drawable.thumb_dual_19, R.drawable.thumb_dual_20,
			R.drawable.thumb_dual_21, R.drawable.thumb_dual_22, R.drawable.thumb_dual_23,
			R.drawable.thumb_dual_24, R.drawable.thumb_dual_25, R.drawable.thumb_dual_26,
			R.drawable.thumb_dual_27, R.drawable.thumb_dual_28, R.drawable.thumb_dual_29,
			R.drawable.thumb_dual_30, R.drawable.thumb_dual_31, R.drawable.thumb_dual_32,
			R.drawable.thumb_dual_33, R.drawable.thumb_dual_34, R.drawable.thumb_dual_35,
			R.drawable.thumb_dual_36, R.drawable.thumb_dual_37, R.drawable.thumb_dual_38,
			R.drawable.thumb_dual_39, R.drawable.thumb_dual_41, R.drawable.thumb_dual_42,
			R.drawable.thumb_dual_43, R.drawable.thumb_dual_44, R.drawable.thumb_dual_45,
			R.drawable.thumb_dual_46, R.drawable.thumb_dual_47
		};

	/**
	 * Resource ids for mode 3.
	 */
	private int[] sticker = {R.drawable.sticker_1, R.drawable.sticker_2,
			R.drawable.sticker_3, R.drawable.sticker_4, R.drawable.sticker_5,
			R.drawable.sticker_6, R.drawable.sticker_7, R.drawable.sticker_8,
			R.drawable.sticker_9, R.drawable.sticker_10, R.drawable.sticker_11,
			R.drawable.sticker_12, R.drawable.sticker_13, R.drawable.sticker_14,
			R.drawable.sticker_15, R.drawable.sticker_16, R.drawable.sticker_17,
			R.drawable.sticker_18, R.drawable.sticker_19, R.drawable.sticker_20,
			R.drawable.sticker_21, R.drawable.sticker_22, R.drawable.sticker_23,
			R.drawable.sticker_24, R.drawable.sticker_25, R.drawable.sticker_26,
			R.drawable.sticker_27, R.drawable.sticker_28, R.drawable.sticker_29,
			R.drawable.sticker_30
	};


	
     /**
      * Looks up the inflater once so getView does not repeat it for every cell; valueObject1 is
      * stored unchecked, so an unknown value silently behaves like mode 1.
      */
     public ImageAdapter1(Context c, int valueObject1)
     {
    	 myContext = c;
         mInflater = LayoutInflater.from(myContext);
         valueObject = valueObject1;
     }

     public int getCount()
     {
         // Returns the length of the table the mode selects; for example, mode 3 gives the sticker
         // table's length, and mode 0 or 7 gives the single table's length, matching getView's
         // else branch.
         return valueObject == 1? bitmapSingle.length : valueObject == 2? bitmapDouble.length : valueObject == 3? sticker.length: bitmapSingle.length;
     }

     /**
      * The position itself serves as the item, so a caller handed a click position can index the
      * same table directly.
      */
     public Object getItem(int position) {
         return position;
     }

     public long getItemId(int id) {
         return id;
     }
     
         public View getView(int position, View convertView, ViewGroup parent)
         {
             ViewHolder holder;
             
             // A null convertView means there is no recycled cell yet, so a new one is inflated
             // and its ImageView is looked up once. The holder is stored as the tag so later reuse
             // skips findViewById.
             if (convertView == null) {

                 convertView = mInflater.inflate(R.layout.customgrid, null);
                 holder = new ViewHolder();
                 holder.img = convertView.findViewById(R.id.imageView1);

                 convertView.setTag(holder);

             } else {

                 // A recycled view always carries a holder, because every view this adapter
                 // returns was created in the branch above.
                 holder = (ViewHolder) convertView.getTag();

             }

             // The branch order mirrors getCount, so position stays below the chosen table's
             // length; indexing a different table than the one getCount measured could throw
             // ArrayIndexOutOfBoundsException.
             if(valueObject == 1){
            	 
            	 holder.img.setImageResource(bitmapSingle[position]);
             }
             else if(valueObject == 2){
            	 
            	 holder.img.setImageResource(bitmapDouble[position]);
             }
             else if(valueObject == 3){
            	 
            	 holder.img.setImageResource(sticker[position]);
             }
             else{
            	 
            	 holder.img.setImageResource(bitmapSingle[position]);
             }
                            
             return convertView;
         }
 
         /**
          * Keeps the cell's ImageView reference across reuses of the same view.
          */
         public class ViewHolder {
             ImageView img;
             
         }
     

    }
