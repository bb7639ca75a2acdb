/*
 * Provides two window helpers: a fade-in applied to a list of views, and an immersive full-screen
 * mode that re-applies itself when the system reveals its bars. FullScreen sets the flags first
 * and then installs a listener on the same decor view that restores them.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.helpers;

import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

public class ViewHelper {

    public static void animateScene(List<View> childViews, int duration) {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(duration);

        // One AnimationSet instance is attached to every view, so all of them fade from
        // transparent to opaque with shared timing over duration milliseconds.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(anim);
        for (View view : childViews) {
            view.setAnimation(animationSet);
        }
    }

    public static void FullScreen(final Window w)
    {
        // Скрываем панель навигации
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Проверяем что она действительно скрыта
        final View decorView = w.getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // Only a cleared FULLSCREEN bit triggers the reset, which sets the same
                        // six flags again as the first call.
                        if((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0  ) {
                            decorView.setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                        }
                    }
                });
    }
}
