/*
 * Shows the main menu with three image buttons, start, settings and purchases, and opens the
 * screen each one leads to. One shared touch listener records the pressed button, swaps in its
 * active image and plays a scale animation whose end restores the normal image. Start opens the
 * game after a 300 ms delay. Settings and purchases show an unlock hint and then wait up to five
 * seconds for a two-finger upward swipe, which dispatchTouchEvent detects before any view gets the
 * events. The flags isActivityOpened and isValidationRequired link these paths, and onResume
 * clears the first so the menu reacts again on return.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.LangCodes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.GameSoundService;

public class MenuActivity extends BaseActivity {
    /**
     * Posts both the delayed open and the validation timeout; onDestroy nulls it and the touch
     * listener rebuilds it when needed.
     */
    private Handler _timerHandler = new Handler();
    private ImageView startButton;

    private ImageView getStartButton() {
        if (startButton == null) {
            startButton = findViewById(R.id.play);
        }
        return startButton;
    }

    private ImageView settingButton;

    private ImageView getSettingButton() {
        if (settingButton == null) {
            settingButton = findViewById(R.id.settings);
        }
        return settingButton;
    }

    private ImageView paymentButton;

    private ImageView getPaymentButton() {
        if (paymentButton == null) {
            paymentButton = findViewById(R.id.purchases);
        }
        return paymentButton;
    }

    private static final int NONE = 0;
    private static final int SWIPE = 1;
    /**
     * Minimum upward travel of the second finger, in getY pixels, for a swipe to count.
     */
    private static final int THRESHOLD = 80;
    private int mode = NONE;
    private float startY;
    private float stopY;
    /**
     * Set once a screen is being opened; it blocks further button touches and swipe tracking until
     * onResume clears it.
     */
    private boolean isActivityOpened = false;
    /**
     * True while the swipe gate for settings or purchases is armed; the five-second timeout or
     * openActivity clears it.
     */
    private boolean isValidationRequired = false;

    /**
     * Tag of the last pressed button, read again when the scale animation ends.
     */
    private String action;
    private Class<?> activityClass;
    private Animation scaleAnimation;

    private TextView textTitle1;
    private TextView textTitle2;

    private Toast toast = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        textTitle1 = findViewById(R.id.textTitle1);
        textTitle2 = findViewById(R.id.textTitle2);
        this.initTitle(getResources().getConfiguration().orientation);
        init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.initTitle(newConfig.orientation);
    }

    /**
     * Titles show in portrait and hide in landscape; any other orientation value leaves them as
     * they are.
     */
    private void initTitle(int orientation){
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            textTitle1.setVisibility(View.VISIBLE);
            textTitle2.setVisibility(View.VISIBLE);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            textTitle1.setVisibility(View.INVISIBLE);
            textTitle2.setVisibility(View.INVISIBLE);
        }
    }

    private void init(){
        final Application app = (Application) getApplication();
        // Applies the saved locale each time the menu is built, including after the recreate in
        // onActivityResult.
        app.getLocaleService().loadLocale(this);

        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_button);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A tag other than these three leaves every image unchanged.
                switch (action) {
                    case "start":
                        getStartButton().setImageResource(R.drawable.start);
                        break;
                    case "settings":
                        getSettingButton().setImageResource(R.drawable.settings);
                        break;
                    case "payment":
                        getPaymentButton().setImageResource(R.drawable.payments);
                        break;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        View.OnTouchListener onTouchListener = (view, motionEvent) -> {
            // Returning false leaves the event unconsumed while an open is already pending.
            if (isActivityOpened)
                return false;

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                action = (String) view.getTag();
                switch (action) {
                    case "start":
                        activityClass = MainActivity.class;
                        isValidationRequired = false;
                        // Start needs no swipe, so the open is marked at once and later events of
                        // the same gesture return at the top.
                        isActivityOpened = true;
                        getStartButton().setImageResource(R.drawable.start_active);
                        break;
                    case "settings":
                        activityClass = SettingsActivity.class;
                        isValidationRequired = true;
                        getSettingButton().setImageResource(R.drawable.settings_active);
                        break;
                    case "payment":
                        activityClass = PurchasesActivity.class;
                        isValidationRequired = true;
                        getPaymentButton().setImageResource(R.drawable.payments_active);
                        break;
                }
                view.startAnimation(scaleAnimation);
            }

            ///Open activity after delay
            if (_timerHandler == null) {
                _timerHandler = new Handler();
            }
            // This block runs for every event that reaches it, not only ACTION_DOWN, so each one
            // drops earlier posts and restarts the hint or the delayed open.
            _timerHandler.removeCallbacksAndMessages(null);
            if (isValidationRequired) {
                if (toast != null)
                    toast.cancel();

                // English hint by default, Russian when the system language code matches.
                int resId = R.string.text_unlock_en;
                String langCode = app.getLocaleService().getSystemLangCode();
                if (LangCodes.Russian.equalsCode(langCode))
                    resId = R.string.text_unlock_ru;
                toast = Toast.makeText(this, resId, Toast.LENGTH_LONG);
                toast.show();

                // Disarms the swipe gate after five seconds unless another touch restarts the
                // timer.
                _timerHandler.postDelayed(() -> isValidationRequired = false, 5000);
            } else {
                // For start, isActivityOpened is already true, so no later event of the gesture
                // gets here to cancel this 300 ms post.
                _timerHandler.postDelayed(() -> openActivity(), 300);
            }
            return true;
        };

        getStartButton().setOnTouchListener(onTouchListener);
        getSettingButton().setOnTouchListener(onTouchListener);
        getPaymentButton().setOnTouchListener(onTouchListener);

        // Builds the sound service only when the app reports none loaded, as after
        // SettingsActivity releases it.
        if (!app.isGameSoundServiceLoaded()) {
            app.setGameSoundService(new GameSoundService(this));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Swipe tracking runs only while the gate is armed, and before the child views see the
        // event.
        if (isValidationRequired && !isActivityOpened) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = SWIPE;
                    if (event.getPointerCount() > 1) {
                        // Pointer index 1 is the second finger. Y grows downward, so an upward
                        // swipe ends with a smaller Y. stopY starts there too, so a tap without a
                        // move opens nothing.
                        startY = stopY = event.getY(1);
                    }
                    return false;
                case MotionEvent.ACTION_POINTER_UP:
                    mode = NONE;
                    // startY 500 and stopY 400 give a rise of 100, over 80, so the screen opens;
                    // stopY 450 gives only 50, and any downward move fails startY > stopY.
                    if ((Math.abs(startY - stopY) > THRESHOLD) && (startY > stopY)) {
                        openActivity();
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves only count after a second finger went down; otherwise they reach the
                    // views as usual.
                    if (mode == SWIPE) {
                        if (event.getPointerCount() > 1) {
                            stopY = event.getY(1);
                        }
                        return false;
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void openActivity(){
        // Does nothing while no button has chosen a target.
        if (activityClass != null) {
            if (toast != null)
                toast.cancel();

            isActivityOpened = true;
            Intent intent = new Intent(this, activityClass);

            if (activityClass == SettingsActivity.class) {
                // Request code 2 marks the settings screen so onActivityResult can rebuild the
                // menu afterwards.
                startActivityForResult(intent, 2);
            } else {
                startActivity(intent);
            }
            isValidationRequired = false;
        }
    }

    @Override
    protected void onResume() {
        isActivityOpened = false;
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // Recreating reruns onCreate and init, so a language saved in SettingsActivity takes
            // effect; this happens for any result code.
            this.recreate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (_timerHandler != null) {
            // Drops pending opens and timeouts so none fire after the activity is destroyed.
            _timerHandler.removeCallbacksAndMessages(null);
            _timerHandler = null;
        }
    }
}
