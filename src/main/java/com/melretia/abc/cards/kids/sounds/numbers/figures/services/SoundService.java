/*
 * Plays short raw-resource sounds grouped by integer category through a SoundPool limited to one
 * stream. Each load reads a sound's duration in milliseconds, stores it with the pool's sample id
 * as a SoundItem, and raises _countSounds; the load-complete listener counts callbacks and, when
 * the counts match, sets _soundPoolLoaded and fires the init listener. Playback picks a random
 * item from a category and schedules it, with any completion callbacks, on one Handler, using the
 * stored durations as delays. Sounds requested before loading finishes are skipped silently, so
 * callers should wait for onInitComplete.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.services;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;

import com.melretia.abc.cards.kids.sounds.numbers.figures.models.SoundItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundService implements ISoundService {

    private SoundPool _soundPool;
    private final float _volume = 1;
    /**
     * Gap in milliseconds added after each sound of a group before the next one starts.
     */
    private final int COMMON_DELAY = 300;
    private boolean _soundPoolLoaded = false;

    private Context _context;
    /**
     * Only one stream can sound at a time; starting another while one plays makes the pool stop a
     * stream.
     */
    private final int MAX_STREAMS = 1;
    private Map<Integer, List<SoundItem>> _soundsMap = new HashMap<>();
    /**
     * Samples requested across all load calls; the load-complete listener compares its own count
     * against this total.
     */
    private int _countSounds = 0;
    private static final int streamType = AudioManager.STREAM_MUSIC;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the service must be
     * created on such a thread, and all scheduled callbacks run there.
     */
    private Handler _timerHandler = new Handler();
    private MediaMetadataRetriever _mmr = null;
    private OnInitCompleteListener _onInitCompleteListener = null;

    public SoundService(Context context) {
        _context = context;
        init();
    }

    public SoundService(Context context, OnInitCompleteListener onInitCompleteListener){
        _context = context;
        _onInitCompleteListener = onInitCompleteListener;
        init();
    }

    public void setInitCompleteListener(OnInitCompleteListener onInitCompleteListener){
        _onInitCompleteListener = onInitCompleteListener;
    }

    private void init() {
        _mmr = new MediaMetadataRetriever();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();

            SoundPool.Builder builder= new SoundPool.Builder();
            builder.setAudioAttributes(audioAttrib).setMaxStreams(MAX_STREAMS);

            _soundPool = builder.build();
        }
        else
            _soundPool = new SoundPool(MAX_STREAMS, streamType, 0);

        _soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            private int countLoadedSounds = 0;

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                // Counted regardless of status, so a failed load still advances toward completion.
                countLoadedSounds += 1;

                // Equality rather than >= means a later load batch fires the listener again once
                // all its callbacks arrive, while the flag stays true.
                if(_countSounds == countLoadedSounds) {
                    _soundPoolLoaded = true;

                    if(_onInitCompleteListener != null)
                        _onInitCompleteListener.onInitComplete();
                }
            }
        });
    }

    @Override
    public void load(int category, Integer sound) {

        // -1 marks a sound that is not set
        if(sound == -1)
            return;

        List<Integer> sounds = new ArrayList<>();
        sounds.add(sound);

        load(category, sounds);
    }

    @Override
    public void load(int category, List<Integer> sounds) {
        if(_soundPool == null)
            return;

        List<SoundItem> items = new ArrayList<>();
        AssetFileDescriptor assetFileDescriptor;
        for (Integer sound: sounds) {
            if(sound == -1)
                continue;

            assetFileDescriptor = _context.getResources().openRawResourceFd(sound);
            // Duration comes from file metadata because SoundPool reports none; parseInt below
            // fails if that metadata is absent.
            _mmr.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            String duration = _mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try {
                assetFileDescriptor.close();
            } catch (IOException ex) {}

            // The stored duration drives every delay that play and playGroup compute; the list put
            // below replaces whatever the category held.
            items.add(new SoundItem(_soundPool.load(_context, sound, 1), Integer.parseInt(duration)));
            _countSounds++;
        }

        _soundsMap.put(category, items);
    }

    public int play(int category){
        return play(category, 0, null);
    }

    public int play(int category, int timeout){
        return play(category, timeout, null);
    }

    public int play(int category, int timeout, final OnPlayCompleteListener listener){

        // Cancels every pending callback on the handler, including sounds and callbacks queued by
        // an earlier playGroup.
        clearTimer();

        SoundItem soundItem = getSoundItem(category);
        if(soundItem == null)
            return 0;

        if(timeout == 0)
            play(soundItem);
        else {
            if(_timerHandler == null)
                return 0;

            _timerHandler.postDelayed(() -> play(soundItem), timeout);
        }

        // Returned and used as the completion delay: a timeout of 500 with a 1200 ms sound gives
        // 1700; an unknown or empty category returns 0 above.
        final int finishedTimeout = timeout + soundItem.getDuration();
        if(listener != null){
            if(_timerHandler == null)
                return 0;

            _timerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onPlayComplete();
                }
            }, finishedTimeout);
        }

        return finishedTimeout;
    }

    private void play(SoundItem soundItem){
        if(!_soundPoolLoaded || _soundPool == null || soundItem == null)
            return;

        _soundPool.play(soundItem.getSoundId(), _volume, _volume, 1, 0, 1f);
    }

    private SoundItem getSoundItem(int category){

        if(_soundsMap.containsKey(category) && !_soundsMap.get(category).isEmpty()){
            List<SoundItem> soundItems = _soundsMap.get(category);
            // Math.random is in [0,1), so the truncated index covers 0 to size-1, for example 0 to
            // 2 for three items.
            return soundItems.get((int) (Math.random() * soundItems.size()));
        }

        return null;
    }

    private void clearTimer(){
        if(_timerHandler != null)
            _timerHandler.removeCallbacksAndMessages(null);
    }

    public int playGroup(List<Integer> categories){
        return playGroup(categories, 0, 0, null);
    }

    public int playGroup(List<Integer> categories, int timeout){
        return playGroup(categories, timeout, 0, null);
    }

    public int playGroup(List<Integer> categories, int timeout, int timeAfter){
        return playGroup(categories, timeout, timeAfter, null);
    }

    /**
     * Unlike play, this does not cancel pending callbacks. Each sound is posted at a running
     * offset; for timeout 100, sounds of 1000 and 500 ms and timeAfter 200: first at 100, second
     * at 1400, final onAfterSoundPlay(1) at 2200, onPlayComplete and the return value at 2400.
     */
    public int playGroup(List<Integer> categories, final int timeout, int timeAfter, final OnPlayCompleteListener listener){

        if(_timerHandler == null)
            return 0;

        int finishedTimeout = timeout;
        // One-element array lets the posted lambdas share and advance the index of the sound that
        // last started.
        final Integer[] index = {-1};

        for (int category: categories){
            final SoundItem soundItem = getSoundItem(category);

            _timerHandler.postDelayed(() -> {

                // Before starting the next sound the previous one's index is reported; the first
                // callback sees index -1 and reports nothing.
                if(listener != null && index[0] >= 0)
                    listener.onAfterSoundPlay(index[0]);
                index[0]++;
                play(soundItem);

            }, finishedTimeout);
            // A category with no items still posts a callback that advances the index but adds no
            // time.
            if(soundItem != null)
                finishedTimeout += soundItem.getDuration() + COMMON_DELAY;
        }

        if(listener != null)
            _timerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onAfterSoundPlay(index[0]);
                }
            }, finishedTimeout);

        finishedTimeout += timeAfter;

        if(listener != null)
            _timerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onPlayComplete();
                }
            }, finishedTimeout);

        return finishedTimeout;
    }

    public void remove(int category) {
        if(_soundPool == null)
            return;

        if(_soundsMap.containsKey(category)){
            List<SoundItem> soundItems = _soundsMap.get(category);

            for (SoundItem soundItem: soundItems) {
                _soundPool.unload(soundItem.getSoundId());
            }

            _soundsMap.remove(category);
        }
    }

    public void removeAll() {

        if(_soundPool == null)
            return;

        for (Map.Entry<Integer, List<SoundItem>> item: _soundsMap.entrySet()) {
            for (SoundItem soundItem: item.getValue()) {
                _soundPool.unload(soundItem.getSoundId());
            }
        }
        _soundsMap.clear();
    }

    public void stop() {

        if(_timerHandler != null)
            _timerHandler.removeCallbacksAndMessages(null);

        if(_soundPool != null)
            _soundPool.autoPause();

        if(_onInitCompleteListener == null)
            return;

        // Dropping the init listener keeps a later load completion from notifying a caller that
        // has stopped.
        _onInitCompleteListener = null;
    }

    /**
     * After release, load and remove do nothing, play with a timeout and playGroup return 0, and
     * immediate playback is skipped because the pool is null.
     */
    public void release() {
        if(_timerHandler != null)
            _timerHandler = null;

        if(_soundPool == null)
            return;

        _soundPool.release();
        _soundPool = null;

        try {
            _mmr.release();
        } catch (IOException ex) {}
    }
}
