/*
 * Shows a splash screen with a banner ad, preloads a full-screen interstitial ad, and sends taps
 * either to the store pages of four suggested apps or into Main2Activity. The interstitial is
 * loaded once at creation and loaded again each time a shown ad closes, so it is usually ready for
 * the next tap. tov1, tov3 and toreview open the next screen and then show the interstitial only
 * if it has finished loading, while tov2 and tov4 only open the next screen.
 */
package com.mibera.password;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mobilemerit.wifi.Main2Activity;

public class Splash extends Activity {

    /**
     * Created in onCreate and shared by the navigation handlers, which check isLoaded before
     * showing it.
     */
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // The banner is requested once with no listener, so a failed load just leaves the view
        // empty.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));

        // A shown interstitial is no longer loaded, so without this reload later taps would find
        // isLoaded false and never show an ad again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // Loading is asynchronous, which is why the handlers test isLoaded rather than assuming
        // the ad is ready.
        requestNewInterstitial();

        final ImageView suggested_app_1 = findViewById(R.id.app_1);
        final ImageView suggested_app_2 = findViewById(R.id.app_2);
        final ImageView suggested_app_3 = findViewById(R.id.app_3);
        final ImageView suggested_app_4 = findViewById(R.id.app_4);


        // Each of the four icons passes its own fixed package name to openAppToPlayStore.
        suggested_app_1.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                openAppToPlayStore("com.speedram.booster.cleaner2017");
            }
        });

        suggested_app_2.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                openAppToPlayStore("com.Batterieplus.saver2017");
            }
        });

        suggested_app_3.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                openAppToPlayStore("com.FlashAlert.smscall");
            }
        });

        suggested_app_4.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                openAppToPlayStore("com.Hackerpassword.keywifi");
            }
        });

    }

    /**
     * Tries the market: scheme first; if no installed app handles it, the
     * ActivityNotFoundException path opens the same package's page over https instead.
     */
    private void openAppToPlayStore(String appPackageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                // Check logcat output for your hashed device ID to
                // get test ads on a physical device. e.g.
                // "Use AdRequest.Builder.addTestDevice("ABCDEF012345") to get test ads on this device."
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
    }

    public void tov1(View v) {

        // The next screen is started first and the ad, if ready, is shown on top of it; if the ad
        // is not loaded the tap only navigates.
        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }

    /**
     * Same navigation as tov1 but never shows the interstitial.
     */
    public void tov2(View v) {

        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
    }

    public void tov3(View v) {

        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }

    public void tov4(View v) {

        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
    }

    public void toreview(View v) {

        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }

    /**
     * Opens the privacy policy page through whatever app handles a VIEW intent for this http link.
     */
    public void policy(View v) {
        Uri uri = Uri.parse("http://policy.example/2017/03/privacy-policy-application-notice-to.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

}
