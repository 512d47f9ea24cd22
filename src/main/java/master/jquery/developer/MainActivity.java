/*
 * Hosts a Cordova web app and adds an interstitial ad to it. onCreate loads the launch URL and
 * requests the first ad. Each back press calls show on the current ad, asks in a dialog whether to
 * close, and then swaps in a newly requested ad. Only the dialog's Yes button leads to keluar,
 * which finishes the activity.
 */
package master.jquery.developer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import dalrero.medical.abbreviation.list.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(interstitialAdUnitId);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
    }
	
	/**
	 * Replaced on every back press, so it always holds the ad requested most recently.
	 */
	private InterstitialAd interstitial;
	private static final String interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000000";
	
	@Override
    public void onBackPressed ()
    {
        Log.d(TAG, "onBackPressed Called");
		// Runs before the dialog is built, whatever the user then answers.
		interstitial.show();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name);
		builder.setIcon(R.drawable.common_full_open_on_phone);
		builder.setMessage("Close Applications");
		builder.setPositiveButton("Yes",new DialogInterface.OnClickListener(){
			
			public void onClick (DialogInterface dialog, int which){
				keluar();
			}
        });
		// No only dismisses the dialog and leaves the activity running.
		builder.setNegativeButton("No",new DialogInterface.OnClickListener(){
			
			public void onClick (DialogInterface dialog, int which){
				return;
			}
        });
		builder.show();
		// Load a fresh interstitial for the next back press
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(interstitialAdUnitId);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
    }
	/**
	 * Reached only from the Yes button; finish ends this activity.
	 */
	public void keluar(){
		finish();
	}
}
