/*
 * Empty interface: implementing it adds a type but no methods.
 */
package com.baidu.platform.cache;

public interface Marker {
}
