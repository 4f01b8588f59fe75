/*
 * Stand-in for com.b.a.j, the inflating stream of a bundled compression library that no package
 * registry serves. It hands the work on to java.util.zip (zlib format).
 */
package com.b.a;

import java.io.InputStream;
import java.util.zip.InflaterInputStream;

public class j extends InflaterInputStream {
    public j(InputStream in) {
        super(in);
    }
}
