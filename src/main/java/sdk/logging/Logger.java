/*
 * Declares the logging calls SdkLog forwards to; subclasses such as AndroidLogger decide where
 * caption and message go.
 */
package sdk.logging;

public abstract class Logger {

    public abstract void debug(String caption, String message);

    public abstract void error(String caption, String message, Throwable e);

    public abstract void wtf(String caption, Throwable e);

    public abstract void error(String caption, String message);

    public abstract void info(String caption, String message);

    public abstract void warn(String caption, String message);
}
