/*
 * Builds the menu grid of card types with one bare ImageView per type, sized by the shared cell
 * size and given the shared touch listener, so a touch handler reads the CardType back from the
 * view's tag.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardType;

import java.util.List;

/**
 * The menu of card types: each cell shows its type's picture and carries the CardType as its tag.
 */
public class CardSwitchAdapter extends CellAdapter<CardType> {

    public CardSwitchAdapter(Context context, List<CardType> cardTypes, int width, int height, View.OnTouchListener onTouchListener) {
        // The layout id is 0 because getView creates its own ImageView and never inflates a
        // layout.
        super(context, 0, cardTypes, width, height, onTouchListener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an ImageView; any other view is replaced by a
        // new one.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
        CardType cardType = getItem(position);

        setCellSize(imageView);
        imageView.setImageResource(cardType.getPictureId());
        imageView.setTag(cardType);
        imageView.setOnTouchListener(_onTouchListener);
        return imageView;
    }
}
