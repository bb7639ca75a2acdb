package com.melretia.abc.cards.kids.sounds.numbers.figures.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melretia.abc.cards.kids.sounds.numbers.figures.R;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardGroup;

import java.util.List;

/**
 * The grid of card groups: each cell shows its group's picture and carries the CardGroup as its
 * tag. Pictures load at the cell's size; while image loading is off, a cell that already shows
 * its group is not loaded again.
 */
public class CardGroupsAdapter extends CellAdapter<CardGroup> {

    private boolean _loadImages = true;

    public CardGroupsAdapter(Context context, List<CardGroup> cardGroups, int width, int height, View.OnTouchListener onTouchListener) {
        super(context, R.layout.item_card_group, cardGroups, width, height, onTouchListener);
    }

    public void setLoadImages(boolean loadImages) {
        _loadImages = loadImages;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = obtainCell(convertView, parent);
        CardGroup cardGroup = getItem(position);

        // Glide keeps its request in the image's own tag, so the group's tag is on the cell.
        boolean isShown = cell.getTag() == cardGroup;
        cell.setTag(cardGroup);
        cell.setOnTouchListener(_onTouchListener);
        ImageView imageView = cell.findViewById(R.id.image);
        if (_loadImages || !isShown)
            Glide.with(getContext()).load(cardGroup.getPictureId()).override(_width, _height).into(imageView);
        return cell;
    }
}
