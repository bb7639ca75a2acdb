/*
 * Wraps another drawable so that it fills its bounds while keeping its aspect ratio, centered and
 * cropped by a clip. setBounds works out the enlarged target rectangle, and draw clips to these
 * bounds. Alpha, color filter and opacity pass straight to the target.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.helpers;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CenterCropDrawable extends Drawable {

    private final Drawable target;

    public CenterCropDrawable(final Drawable target) {
        this.target = target;
    }

    @Override
    public void setBounds(final Rect bounds) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        final RectF targetRect = new RectF(0, 0, target.getIntrinsicWidth(), target.getIntrinsicHeight());

        final RectF thisRect = new RectF(left, top, right, bottom);

        final Matrix matrix = new Matrix();

        // Scale the target so that it covers these bounds, centered
        matrix.setRectToRect(thisRect, targetRect, Matrix.ScaleToFit.CENTER);
        // Inverting the fit-inside mapping scales the target up until it covers the bounds. For
        // example, a 100x50 intrinsic target in bounds 0,0,200,200 gives a fit scale of 0.25 with
        // offset 25, so the inverse gives target bounds -100,0,300,200.
        final Matrix inverse = new Matrix();
        matrix.invert(inverse);
        inverse.mapRect(targetRect);
        target.setBounds(
                Math.round(targetRect.left),
                Math.round(targetRect.top),
                Math.round(targetRect.right),
                Math.round(targetRect.bottom));

        super.setBounds(left, top, right, bottom);
    }

    @Override
    public void draw(final Canvas canvas) {
        canvas.save();
        canvas.clipRect(getBounds());
        target.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(final int alpha) {
        target.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
        target.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return target.getOpacity();
    }


}
