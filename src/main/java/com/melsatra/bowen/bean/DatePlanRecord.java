/*
 * Plain holder for one day, filled through setters; the two state values are kept as ints rather
 * than booleans, so callers compare them with numbers.
 */
package com.melsatra.bowen.bean;

/**
 * One day of the booking records' date strip.
 */
public class DatePlanRecord {
    private String week;
    private String date;
    private int isChecked;
    private int isHasRecord;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getIsHasRecord() {
        return isHasRecord;
    }

    public void setIsHasRecord(int isHasRecord) {
        this.isHasRecord = isHasRecord;
    }
}
