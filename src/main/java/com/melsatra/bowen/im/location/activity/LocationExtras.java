/*
 * Shared key names for passing location data, plus a default zoom level and two fragments of a
 * static map URL that surround a marker position.
 */
package com.melsatra.bowen.im.location.activity;

public interface LocationExtras {

    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";
    String ADDRESS = "address";
    String IMG_URL = "img_url";
    String ZOOM_LEVEL = "zoom_level";
    String CALLBACK = "callback";

    int DEFAULT_ZOOM_LEVEL = 15;
    String STATIC_MAP_URL_1 = "http://maps.google.cn/maps/api/staticmap?size=200x100&zoom=13&markers=color:red|label:YourPosition|";
    String STATIC_MAP_URL_2 = "&maptype=roadmap&sensor=false&format=jpg";
}
