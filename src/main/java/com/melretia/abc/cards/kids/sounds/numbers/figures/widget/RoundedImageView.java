/*
 * Clips drawing to a rounded rectangle that is rebuilt on each size change, and stores an
 * arbitrary object for touch handlers to read back.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image with rounded corners and carries the item it shows.
 */
public class RoundedImageView extends ImageView {

    private final Path _clipPath = new Path();
    private Object _data;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Object getData() {
        return _data;
    }

    public void setData(Object data) {
        _data = data;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The corner radius is one eighth of the shorter side: a 200 by 120 view gets 120 / 8 = 15
        // px corners.
        float radius = Math.min(width, height) / 8f;
        _clipPath.reset();
        _clipPath.addRoundRect(new RectF(0, 0, width, height), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is applied before the base class draws, so image pixels outside the rounded
        // path are dropped.
        canvas.clipPath(_clipPath);
        super.onDraw(canvas);
    }
}
