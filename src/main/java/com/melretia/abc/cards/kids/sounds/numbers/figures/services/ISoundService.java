/*
 * Declares a category-keyed sound player: sounds are loaded under integer categories, played
 * singly or as a timed sequence, then removed or released; play methods return a delay in
 * milliseconds, and listeners report init and playback progress.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.services;

import java.util.List;

public interface ISoundService {

    void setInitCompleteListener(OnInitCompleteListener onInitCompleteListener);

    void load(int category, List<Integer> sounds);

    void load(int category, Integer sound);

    int play(int category);

    int play(int category, int timeout);

    int play(int category, int timeout, OnPlayCompleteListener listener);

    int playGroup(List<Integer> categories);

    int playGroup(List<Integer> categories, int timeout);

    int playGroup(List<Integer> categories, int timeout, int timeAfter);

    int playGroup(List<Integer> categories, int timeout, int timeAfter, OnPlayCompleteListener listener);

    void remove(int category);

    void removeAll();

    void stop();

    void release();

    public interface OnInitCompleteListener
    {
        void onInitComplete();
    }

    public interface OnPlayCompleteListener
    {
        void onPlayComplete();
        /**
         * Receives the index of a group sound whose slot has ended, reported just before the next
         * sound starts and once more after the last one.
         */
        void onAfterSoundPlay(int index);
    }
}
