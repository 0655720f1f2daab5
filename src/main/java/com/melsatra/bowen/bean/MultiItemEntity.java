/*
 * Contract for list items that report an integer view type.
 */
package com.melsatra.bowen.bean;

public interface MultiItemEntity {
    int getItemType();
}
