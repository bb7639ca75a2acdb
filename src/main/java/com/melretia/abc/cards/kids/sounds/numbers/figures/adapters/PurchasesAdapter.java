/*
 * Shows store products as rows with a title, a description, a price and a buy button. updateData
 * swaps the whole list in place. Every row's button uses the one click listener given at
 * construction, so that listener identifies the product by reading the button's tag.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.melretia.abc.cards.kids.sounds.numbers.figures.R;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.SkuItemModel;

import java.util.List;

/**
 * A row per product. Its buy button carries the product's original JSON as its tag; a product
 * already bought shows so and offers no buy.
 */
public class PurchasesAdapter extends ArrayAdapter<SkuItemModel> {

    private View.OnClickListener _onBuyListener;

    public PurchasesAdapter(Context context, List<SkuItemModel> skuItems, View.OnClickListener onBuyListener) {
        super(context, R.layout.item_purchase, skuItems);
        _onBuyListener = onBuyListener;
    }

    public void updateData(List<SkuItemModel> skuItems) {
        // clear and addAll each notify the attached list by default, so the rows redraw with the
        // new products; an empty list leaves no rows.
        clear();
        addAll(skuItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_purchase, parent, false);
        SkuItemModel item = getItem(position);

        ((TextView) view.findViewById(R.id.title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.description)).setText(item.getDescription());
        ((TextView) view.findViewById(R.id.price)).setText(item.getPrice());

        Button buy = view.findViewById(R.id.buy);
        buy.setTag(item.getSkuJson());
        buy.setOnClickListener(_onBuyListener);
        // The button state is set on every bind, not only on inflation, because a recycled row may
        // come from a paid product and must be enabled again for an unpaid one.
        buy.setEnabled(!item.isPaid());
        buy.setText(item.isPaid() ? R.string.purchased : R.string.buy);
        return view;
    }
}
