/*
 * Item shape for selection widgets: non-null display text plus identifier.
 */
package com.belnefen.platformhybridapp.widgets;

import org.jetbrains.annotations.NotNull;

public interface SelectBaseBean {
    /** 显示文本值 */
    @NotNull String getShowText();

    /** ID值 */
    @NotNull String getID();
}
