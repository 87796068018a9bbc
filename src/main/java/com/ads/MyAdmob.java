/*
 * Wraps Google Mobile Ads setup for one context: a single AdRequest built in the constructor
 * serves both a self-reloading interstitial and a banner found in an activity layout.
 * createAdmobInterstitial must run before showAdmobInterstitial, because the interstitial field
 * stays null until then.
 */
package com.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rentazo.topappdreamers.R;

public class MyAdmob
{
private Context context;
private InterstitialAd interstitial;
private AdRequest adRequest;


public MyAdmob(Context context)
{
this.context = context;

adRequest = new AdRequest.Builder()
.build();
}
	
public void createAdmobInterstitial()
{
	// The context must be an Activity, or this cast throws ClassCastException.
	interstitial = new InterstitialAd((Activity)context);
	
	interstitial.setAdListener(new AdListener() {
		public void onAdLoaded() {
		super.onAdLoaded();
			
		}
		@Override
		  public void onAdClosed() {
		    super.onAdClosed();
		    interstitial.loadAd(adRequest);
		  }		
	});
	
	interstitial.setAdUnitId(context.getString(R.string.ADMOB_ID_INTER));
	interstitial.loadAd(adRequest);
}

public void showAdmobInterstitial()
{
// Shows the interstitial only once an ad has finished loading; otherwise the call does nothing.
if(interstitial.isLoaded())
{
interstitial.show();
interstitial.loadAd(adRequest);
}
}
    
public void createAdmobBanner(Activity activity)
{
	AdView adView = activity.findViewById(R.id.adView);
    adView.loadAd(adRequest);
	
}


}
