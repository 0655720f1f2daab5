/*
 * Serializable base with an id and a type code that defaults to 0.
 */
package com.melsatra.bowen.bean;

import java.io.Serializable;

public abstract class Entity implements Serializable {

    public int mBId;
    public int mBType = 0;
}
