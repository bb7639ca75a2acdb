/*
 * Turns density-independent sizes into pixels and splits the screen into grid cells. The
 * constructor fixes width and height for the given orientation and sets a scale of density over
 * 160, which every size method uses.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.helpers;

import android.content.res.Configuration;
import android.graphics.Point;

public class PositionManager {

    public int getWidth() {
        return _width;
    }

    public int getHeight() {
        return _height;
    }

    public void setHeight(int height) {
        this._height = height;
    }

    public void setWidth(int width) {
        this._width = width;
    }

    /**
     * Truncates toward zero, unlike getSizeInPx, which rounds.
     */
    public int getValue(float x) {
        return (int) (x * _ratio);
    }

    public float getRatio() {
        return _ratio;
    }

    private int _width;
    private int _height;
    private float _ratio;

    public PositionManager(int width, int height, float density) {
        this(width, height, density, Configuration.ORIENTATION_PORTRAIT);
    }

    public PositionManager(int width, int height, float density, int orientation) {

        // Any orientation other than portrait swaps the two dimensions.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this._width = width;
            this._height = height;
        } else {
            this._width = height;
            this._height = width;
        }

        // Density-independent pixel scale (160 dpi baseline)
        this._ratio = density / 160f;
    }

    public Point getSquareSizeByWidth(int colCount, int margin) {

        // Integer division happens first. Width 1080, 3 columns, margin 10 and ratio 2 give 360
        // minus 4*10*2 = 80, so the size is 280.
        int size = Math.round(_width / colCount
                - (colCount + 1) * margin * _ratio);
        return new Point(size, size);
    }

    public Point getRectSize(int colCount, int rowCount, int margin) {

        int width = Math.round(_width / colCount - (colCount + 1) * margin
                * _ratio);
        int height = Math.round(_height / rowCount - (rowCount + 1) * margin
                * _ratio);

        return new Point(width, height);
    }

    public Point getRectSize(int height, int margin) {

        // Returns a full-width strip whose height gets the margin, converted to pixels, added on
        // both sides.
        int heightRes = height + getSizeInPx(margin) * 2;
        return new Point(_width, heightRes);
    }

    public Point getFullHeightRectSize(int width, int margin) {

        int widthRes = width + getSizeInPx(margin) * 2;
        return new Point(widthRes, _height);
    }

    public Point getSquareSizeByHeight(int rowCount, int margin) {

        int size = Math.round(_height / rowCount - (rowCount + 1) * margin
                * _ratio);
        return new Point(size, size);
    }

    public int getSizeInPx(int size) {

        return Math.round(size * _ratio);
    }
}
