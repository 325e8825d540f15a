/*
 * Defines four constants that each carry an int count, from 0 for Normal up to 3 for Three, read
 * through getCount().
 */
package com.belnefen.platformhybridapp.pojo.config;

public enum ScanDan {
    Normal(0),
    One(1),
    Two(2),
    Three(3);

    private final int count;

    ScanDan(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }
}
