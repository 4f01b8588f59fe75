/*
 * Stand-in for com.baidu.mapapi.map.Overlay of the map SDK (no package registry serves it): the
 * base type of what a map view keeps in its overlay list.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
