/*
 * Holds the text, size, colour and gravity of one table cell, plus optional child cells that
 * QuoteTableAdapter lays out as a vertical group. The constructors chain so that each extra
 * argument overrides one default, and QuoteTableAdapter reads the package-private fields directly
 * when it builds and fills row views.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.graphics.Color;
import android.view.Gravity;

/**
 * Text and style of one table cell, with optional children shown stacked in one column. The
 * defaults are "--", size 15, white and centred.
 */
public final class CellItem {
    String text;
    float textSize;
    int textColor;
    int gravity;
    CellItem[] children;

    /**
     * Set once at construction and never reassigned.
     */
    final QuoteTableAdapter owner;

    public CellItem(QuoteTableAdapter owner) {
        this.text = "--";
        this.textSize = 15.0F;
        this.textColor = Color.WHITE;
        this.gravity = Gravity.CENTER;
        this.children = null;
        this.owner = owner;
    }

    public CellItem(QuoteTableAdapter owner, String text) {
        this.text = "--";
        this.textSize = 15.0F;
        this.textColor = Color.WHITE;
        this.gravity = Gravity.CENTER;
        this.children = null;
        this.owner = owner;
        // Overwrites the "--" default, so passing a null text leaves the cell text null rather
        // than "--".
        this.text = text;
    }

    public CellItem(QuoteTableAdapter owner, String text, float textSize) {
        this(owner, text);
        this.textSize = textSize;
    }

    /**
     * Chains through the (text, textColor) constructor first, which sets the colour, then
     * overrides the size, so all four given values end up set.
     */
    public CellItem(QuoteTableAdapter owner, String text, float textSize, int textColor) {
        this(owner, text, textColor);
        this.textSize = textSize;
    }

    public CellItem(QuoteTableAdapter owner, String text, int textColor) {
        this(owner, text);
        this.textColor = textColor;
    }

    public final String getText() {
        return this.text;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setChildren(CellItem[] children) {
        this.children = children;
    }

    public final void setTextColor(int color) {
        this.textColor = color;
    }

    public final CellItem[] getChildren() {
        return this.children;
    }
}
