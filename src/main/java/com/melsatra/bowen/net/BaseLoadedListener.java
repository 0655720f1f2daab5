package com.melsatra.bowen.net;

/**
 * Receives a loaded answer under its event tag, or the error text of a failed load.
 */
public interface BaseLoadedListener<T> {
    void onSuccess(String event_tag, T data);

    void onException(String err);
}
