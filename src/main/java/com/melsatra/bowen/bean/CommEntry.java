/*
 * Plain result holder with success and executed flags, a message and three free-form string
 * values.
 */
package com.melsatra.bowen.bean;

public class CommEntry {

    public final static int STATUS_SUCCESS = 1;

    public boolean success;

    public boolean executed;

    public String message;
    public String dataVaule;
    public String dataVaule2;
    public String dataVaule3;
}
