// Stand-in for Mobile Ads' AdView (not served by the reachable registries): a plain placeholder
// banner. Until an ad is loaded it takes no room; loadAd then shows a grey banner of the standard
// size and reports onAdLoaded to the listener on the main looper, as a real load would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener mAdListener;
    private boolean mLoaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF9E9E9E);
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public AdSize getAdSize() {
        return AdSize.BANNER;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoaded = true;
            requestLayout();
            if (mAdListener != null)
                mAdListener.onAdLoaded();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                mLoaded ? getAdSize().getHeightInPixels(getContext()) : 0);
    }
}
