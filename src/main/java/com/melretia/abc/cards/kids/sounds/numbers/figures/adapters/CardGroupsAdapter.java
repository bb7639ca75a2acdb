package com.melretia.abc.cards.kids.sounds.numbers.figures.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melretia.abc.cards.kids.sounds.numbers.figures.R;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardGroup;

import java.util.List;

/**
 * The grid of card groups: each cell shows its group's picture and carries the CardGroup as its
 * tag. While image loading is off, a resize only re-lays the cells it already has.
 */
public class CardGroupsAdapter extends ArrayAdapter<CardGroup> {

    private int _width;
    private int _height;
    private boolean _loadImages = true;
    private View.OnTouchListener _onTouchListener;

    public CardGroupsAdapter(Context context, List<CardGroup> cardGroups, int width, int height, View.OnTouchListener onTouchListener) {
        super(context, 0, cardGroups);
        _width = width;
        _height = height;
        _onTouchListener = onTouchListener;
    }

    public void setLoadImages(boolean loadImages) {
        _loadImages = loadImages;
    }

    public void setWidth(int width) {
        _width = width;
        notifyDataSetChanged();
    }

    public void setHeight(int height) {
        _height = height;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_card_group, parent, false);
        CardGroup cardGroup = getItem(position);

        cell.setLayoutParams(new AbsListView.LayoutParams(_width, _height));
        cell.setTag(cardGroup);
        cell.setOnTouchListener(_onTouchListener);
        // Glide keeps its request in the image's own tag, so the group's tag is on the cell.
        if (_loadImages || convertView == null)
            Glide.with(getContext()).load(cardGroup.getPictureId()).into((ImageView) cell.findViewById(R.id.image));
        return cell;
    }
}
