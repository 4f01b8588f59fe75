/*
 * Holds one choice in a selection list: an internal name, a level and up to three texts to show.
 * getDisplayText, and so toString, picks the first non-null text in this order: override, custom,
 * fallback. For example, with no override, a custom text "X" and fallback "Y", it shows "X". name
 * is never used for display. index is 0 for every instance, since the class has no setter for it.
 */
package com.wellebex.winner.config.model;

public final class SelectionItem {

    private String name;
    private String customText;
    private int index;
    private String overrideText;
    private int level;
    private String fallbackName;

    public SelectionItem(String name, String fallbackName, int level) {
        super();
        this.name = name;
        this.fallbackName = fallbackName;
        this.index = 0;
        this.level = level;
    }

    public final String getDisplayText() {
        if (this.overrideText != null)
            return this.overrideText;
        if (this.customText != null)
            return this.customText;
        return this.fallbackName;
    }

    public final String toString() {
        return getDisplayText();
    }

    public final String getName() {
        return this.name;
    }

    public final void setCustomText(String customText) {
        this.customText = customText;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setOverrideText(String overrideText) {
        this.overrideText = overrideText;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getOverrideText() {
        return this.overrideText;
    }
}
