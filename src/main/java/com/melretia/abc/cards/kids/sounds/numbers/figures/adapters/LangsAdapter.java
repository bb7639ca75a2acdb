/*
 * Lists languages as text rows built from the platform's one-line item layout; each row shows the
 * language name, carries its LangModel as its tag and passes touches to the listener given at
 * construction.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melretia.abc.cards.kids.sounds.numbers.figures.models.LangModel;

import java.util.List;

/**
 * A row per language, showing its name and carrying the LangModel as its tag.
 */
public class LangsAdapter extends ArrayAdapter<LangModel> {

    private View.OnTouchListener _onTouchListener;

    public LangsAdapter(Context context, List<LangModel> langs, View.OnTouchListener onTouchListener) {
        super(context, android.R.layout.simple_list_item_1, langs);
        _onTouchListener = onTouchListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base ArrayAdapter inflates or recycles the simple_list_item_1 row, whose root is a
        // TextView, and fills it from the item's toString; the name set below replaces that text.
        TextView view = (TextView) super.getView(position, convertView, parent);
        LangModel lang = getItem(position);

        view.setText(lang.getName());
        view.setTag(lang);
        view.setOnTouchListener(_onTouchListener);
        return view;
    }
}
