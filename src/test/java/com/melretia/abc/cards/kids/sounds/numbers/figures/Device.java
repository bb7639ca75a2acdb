package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.BillingClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The device's part that the host lacks: clip durations, sound loads and the passing of time. */
public final class Device {

    public static final int CLIP_MS = 250;

    private Device() {
    }

    /** Every raw clip reports CLIP_MS as its duration; the store and the sound pools start empty. */
    public static void reset() {
        LoadingSoundPool.pools.clear();
        BillingClient.storeSkuDetails.clear();
        BillingClient.storePurchases.clear();
        BillingClient.launchedFlows.clear();
        DataSource.setFileDescriptorTransform((fd, offset) -> "clip");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("clip"),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(CLIP_MS));
    }

    /** Whether any sound pool played the raw clip. */
    public static boolean played(int resId) {
        for (LoadingSoundPool pool : LoadingSoundPool.pools)
            if (pool.wasResourcePlayed(resId))
                return true;
        return false;
    }

    /** A touch down on the view, as a finger starts it. */
    public static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /** A two-finger swipe at the screen's left edge, its second finger going from fromY to toY. */
    public static void twoFingerSwipe(Activity activity, float fromY, float toY) {
        activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, fromY));
        activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), fromY, fromY));
        if (toY != fromY)
            activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, toY, toY));
        activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), toY, toY));
        activity.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, toY));
    }

    private static MotionEvent fingers(int action, float... ys) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ys.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ys.length];
        for (int i = 0; i < ys.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 5 + 20 * i;
            coords[i].y = ys[i];
        }
        return MotionEvent.obtain(0, 0, action, ys.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Glide decodes off the main thread: idles the main looper until the image is set. */
    public static Drawable awaitImage(ImageView image) throws InterruptedException {
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return image.getDrawable();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A SoundPool that reports each load as done on the main looper, as a device does. */
    @Implements(SoundPool.class)
    public static class LoadingSoundPool extends ShadowSoundPool {
        static final List<LoadingSoundPool> pools = new ArrayList<>();
        @RealObject
        private SoundPool pool;
        private SoundPool.OnLoadCompleteListener loadListener;

        @Implementation
        @Override
        protected void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
            super.setOnLoadCompleteListener(listener);
            pools.add(this);
            loadListener = listener;
        }

        @Implementation
        @Override
        protected int load(Context context, int resId, int priority) {
            int soundId = super.load(context, resId, priority);
            new Handler(Looper.getMainLooper()).post(() -> loadListener.onLoadComplete(pool, soundId, 0));
            return soundId;
        }
    }
}
