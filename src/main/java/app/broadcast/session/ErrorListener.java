/*
 * Callback through which broadcast components report an error.
 */
package app.broadcast.session;

import media.streaming.sdk.core.api.errors.ErrorReporter;

public interface ErrorListener {
    
    void onError(ErrorReporter error);
}
