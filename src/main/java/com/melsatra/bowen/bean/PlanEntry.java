package com.melsatra.bowen.bean;

/**
 * One schedule entry: week 0 (Sunday) to 6, type 0 morning, 1 afternoon, 2 evening.
 */
public class PlanEntry {
    public int week;
    public int type;
    public String startTime;
    public String endTime;
}
