/*
 * Read-only holder that PlanRecordAllActivity fills with Gson, which matches JSON keys to these
 * field names, so renaming a field stops it from being filled. A key missing from the answer
 * leaves null, 0 or 0L.
 */
package com.melsatra.bowen.bean;

/**
 * One booking record. bookTime is epoch milliseconds; hsSId holds the booked day as yyyy-MM-dd.
 */
public class PlanRecordEntry {
    private String userName;
    private long bookTime;
    private String bookTimes;
    private String bookTimee;
    private String price;
    private int source;
    private String hsSId;

    public String getUserName() {
        return userName;
    }

    public long getBookTime() {
        return bookTime;
    }

    public String getBookTimes() {
        return bookTimes;
    }

    public String getBookTimee() {
        return bookTimee;
    }

    public String getPrice() {
        return price;
    }

    public int getSource() {
        return source;
    }

    public String getHsSId() {
        return hsSId;
    }
}
