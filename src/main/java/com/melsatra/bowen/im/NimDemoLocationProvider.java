package com.melsatra.bowen.im;

import com.netease.nim.uikit.api.model.location.LocationProvider;

/**
 * The location provider handed to the chat kit.
 */
public class NimDemoLocationProvider implements LocationProvider {
}
