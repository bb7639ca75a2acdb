package com.melretia.abc.cards.kids.sounds.numbers.figures.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melretia.abc.cards.kids.sounds.numbers.figures.R;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.Card;
import com.melretia.abc.cards.kids.sounds.numbers.figures.widget.RoundedImageView;

import java.util.List;

/**
 * The quiz cards: each cell holds the card's icon, which carries the Card, and the hidden wrong and
 * right marks. With clear-selected on (a new round) the marks are hidden again; off (a resize)
 * they stay as they are.
 */
public class CardAdapter extends CellAdapter<Card> {

    private boolean _clearSelected = false;

    public CardAdapter(Context context, List<Card> cards, int width, int height, View.OnTouchListener onTouchListener) {
        super(context, R.layout.item_card, cards, width, height, onTouchListener);
    }

    public void setClearSelected(boolean clearSelected) {
        _clearSelected = clearSelected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = obtainCell(convertView, parent);
        Card card = getItem(position);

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
