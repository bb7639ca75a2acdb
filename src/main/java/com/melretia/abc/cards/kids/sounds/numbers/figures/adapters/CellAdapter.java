package com.melretia.abc.cards.kids.sounds.numbers.figures.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A grid adapter whose cells all take one size and hand their touches to one listener. Changing
 * the size re-lays the cells.
 */
public abstract class CellAdapter<T> extends ArrayAdapter<T> {

    protected int _width;
    protected int _height;
    protected final View.OnTouchListener _onTouchListener;
    private final int _layout;

    protected CellAdapter(Context context, int layout, List<T> items, int width, int height, View.OnTouchListener onTouchListener) {
        super(context, layout, items);
        _layout = layout;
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

    protected void setCellSize(View cell) {
        cell.setLayoutParams(new AbsListView.LayoutParams(_width, _height));
    }

    /** The recycled cell, or a new one from the layout, at the current size. */
    protected View obtainCell(View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(_layout, parent, false);
        setCellSize(cell);
        return cell;
    }
}
