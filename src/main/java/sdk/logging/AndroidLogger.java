/*
 * Forwards each Logger call to the matching android.util.Log method, using the caption as the log
 * tag, and offers one shared instance built when the class loads.
 */
package sdk.logging;

import android.util.Log;

public class AndroidLogger extends Logger {

    /**
     * Created eagerly at class load, so getInstance never returns null; the package-private
     * constructor limits other instances to this package.
     */
    private static volatile AndroidLogger instance = new AndroidLogger();

    AndroidLogger() {}

    public static AndroidLogger getInstance() { return instance; }

    @Override
    public void debug(String caption, String message) {
        Log.d(caption, message);
    }

    @Override
    public void error(String caption, String message, Throwable e) {
        Log.e(caption, message, e);
    }

    @Override
    public void wtf(String caption, Throwable e) {
        Log.wtf(caption, e);
    }

    @Override
    public void error(String caption, String message) {
        Log.e(caption, message);
    }

    @Override
    public void info(String caption, String message) {
        Log.i(caption, message);
    }

    @Override
    public void warn(String caption, String message) {
        Log.w(caption, message);
    }
}
