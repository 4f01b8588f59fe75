/*
 * Abstract base that gives subclasses a public count and offset.
 */
package com.baidu.platform.cache;

public abstract class BaseEntry {
    public int count;
    public int offset;
}
