/*
 * Value key naming a tile by x, y, zoom and level. equals and hashCode use only those four ints;
 * the owning MapStatus is ignored. So keys from different owners with equal coordinates match in
 * hash maps. The fields are public and mutable, so changing one while a key sits in a map changes
 * its hash.
 */
package com.baidu.platform.cache;

public final class TileKey {
    public int tileX;
    public int tileY;
    public int tileZoom;
    public int tileLevel;
    final MapStatus owner;

    public TileKey(final MapStatus owner) {
        this.owner = owner;
        this.tileX = 0;
        this.tileY = 0;
        this.tileZoom = 0;
        this.tileLevel = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof TileKey)) {
            return false;
        } else {
            TileKey key = (TileKey) other;
            // Compares level first, then x, y and zoom, and stops at the first mismatch.
            if (this.tileLevel != key.tileLevel) {
                return false;
            } else if (this.tileX != key.tileX) {
                return false;
            } else if (this.tileY != key.tileY) {
                return false;
            } else {
                return this.tileZoom == key.tileZoom;
            }
        }
    }

    @Override
    public final int hashCode() {
        byte prime = 31;
        // Example: all fields 0 gives 31*31*31*31 = 923521, and level 1 gives 32*29791 = 953312.
        // Large values wrap around in int arithmetic.
        int result = 31 + this.tileLevel;
        result = result * prime + this.tileX;
        result = result * prime + this.tileY;
        result = result * prime + this.tileZoom;
        return result;
    }
}
