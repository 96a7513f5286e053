// Stand-in for the Mobile Ads SDK: a plain grey banner that fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff888888);
    }

    public void loadAd(AdRequest request) {
    }
}
