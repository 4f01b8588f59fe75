/*
 * Holds the display name of one desktop function, stored by id in a RequirementsConfig map, with a
 * reference back to that config.
 */
package com.wellebex.winner.requirements;

public final class DesktopItem {

    private String name;
    final RequirementsConfig owner;

    public DesktopItem(RequirementsConfig config) {
        owner = config;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
