/*
 * Holds one shared instance behind a private constructor and no tags yet.
 */
package com.belnefen.platformhybridapp.common;

import org.jetbrains.annotations.NotNull;

/**
 *  自定义上报Bugly的信息的Tag
 */
public final class BuglyTag {

    public static final @NotNull BuglyTag INSTANCE = new BuglyTag();
    
    private BuglyTag() {
    }
}
