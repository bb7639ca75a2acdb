package com.melretia.abc.cards.kids.sounds.numbers.figures.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.melretia.abc.cards.kids.sounds.numbers.figures.R;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.Card;
import com.melretia.abc.cards.kids.sounds.numbers.figures.widget.RoundedImageView;

import java.util.List;

/**
 * The quiz cards: each cell holds the card's icon, which carries the Card, and the hidden wrong and
 * right marks. With clear-selected on (a new round) the marks are hidden again; off (a resize)
 * they stay as they are.
 */
public class CardAdapter extends ArrayAdapter<Card> {

    private int _width;
    private int _height;
    private boolean _clearSelected = false;
    private View.OnTouchListener _onTouchListener;

    public CardAdapter(Context context, List<Card> cards, int width, int height, View.OnTouchListener onTouchListener) {
        super(context, R.layout.item_card, cards);
        _width = width;
        _height = height;
        _onTouchListener = onTouchListener;
    }

    public void setWidth(int width) {
        _width = width;
        notifyDataSetChanged();
    }

    public void setHeight(int height) {
        _height = height;
        notifyDataSetChanged();
    }

    public void setClearSelected(boolean clearSelected) {
        _clearSelected = clearSelected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_card, parent, false);
        Card card = getItem(position);

        view.setLayoutParams(new AbsListView.LayoutParams(_width, _height));
        RoundedImageView imageView = view.findViewById(R.id.image);
        imageView.setImageResource(card.getIconId());
        imageView.setData(card);
        imageView.setOnTouchListener(_onTouchListener);
        if (_clearSelected) {
            view.findViewById(R.id.imageWrong).setVisibility(View.GONE);
            view.findViewById(R.id.imageRight).setVisibility(View.GONE);
        }
        return view;
    }
}
