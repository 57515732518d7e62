/*
 * A do-nothing ResponseListener: none of its three methods reads its argument or throws, so any
 * result is dropped.
 */
package com.brinerio.gsem.helpers;

import org.json.JSONObject;

/**
 * Listener that ignores all callbacks.
 */
final class EmptyListener implements ResponseListener {
    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onError(String errorMessage) {

    }
}
