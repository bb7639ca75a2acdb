/*
 * Lets the user choose the app language and how letters are voiced. Tapping a language saves its
 * code, releases the game sound service and closes the screen. MenuActivity, which started this
 * screen for a result, then recreates itself. The voice radio group writes each choice to the
 * settings service, and onCreate checks the button that matches the stored value.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melretia.abc.cards.kids.sounds.numbers.figures.adapters.LangsAdapter;
import com.melretia.abc.cards.kids.sounds.numbers.figures.constants.Global;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.VoiceType;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.LangModel;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.LangsRepository;

public class SettingsActivity extends BaseActivity {
    private ListView langsView;
    private RadioGroup mRadioVoice;
    private LangsAdapter langsAdapter;

    private ListView getLangsView() {
        if (langsView == null) {
            langsView = findViewById(R.id.langs);
        }
        return langsView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        this.setTitle(R.string.settings_title);

        final Application app = (Application) getApplication();

        // Any touch on a language row switches at once; returning false leaves the event to the
        // list as well.
        langsAdapter = new LangsAdapter(this, LangsRepository.getInstance().getLangs(), new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                changeLang(v);
                return false;
            }
        });
        getLangsView().setAdapter(langsAdapter);

        this.getSharedPreferences(Global.PREFS_NAME, Context.MODE_PRIVATE);

        mRadioVoice = findViewById(R.id.radio_voice);
        mRadioVoice.setOnCheckedChangeListener((group, checkedId) -> {
            // Any id other than letter or sound, including the combined button, maps to
            // LetterSound.
            VoiceType voiceType = VoiceType.LetterSound;

            switch (checkedId) {
                case R.id.radio_letter:
                    voiceType = VoiceType.Letter;
                    break;

                case R.id.radio_sound:
                    voiceType = VoiceType.Sound;
                    break;

                default:
                    voiceType = VoiceType.LetterSound;
                    break;
            }

            app.getSettingsService().setVoiceType(voiceType);
        });

        // The listener is already attached, so checking the stored button writes the same voice
        // type back once.
        RadioButton rb;
        VoiceType voiceType = app.getSettingsService().getVoiceType();
        switch (voiceType) {
            case Letter:
                rb = findViewById(R.id.radio_letter);
                break;
            case Sound:
                rb = findViewById(R.id.radio_sound);
                break;
            default:
                rb = findViewById(R.id.radio_letter_and_sound);
                break;
        }
        rb.setChecked(true);
    }

    private void changeLang(View view) {
        // Rows with no view or no LangModel tag are ignored.
        if (view == null) return;

        LangModel lang = (LangModel) view.getTag();
        if (lang == null) return;

        Application app = (Application) getApplication();
        app.getLocaleService().saveLang(lang.getCode());
        // Released here so MenuActivity can build a new sound service when it recreates.
        app.releaseGameSoundService();

        // Finishing returns to MenuActivity, whose onActivityResult recreates it under the saved
        // language.
        this.finish();
    }
}
