/*
 * Static entry point for SDK logging: each call forwards to the Logger installed through setLogger
 * and does nothing while none is set. Debug and info output also requires the enabled flag, while
 * error, warning and wtf output does not. Overloads without a caption use a fixed default tag, and
 * ErrorReporter overloads take the message and exception from the reporter.
 */
package sdk.logging;

import sdk.errors.ErrorReporter;

/** Utility class for logging from within the SDK */
public final class SdkLog {

  private static Logger logger;

  /** Enables debug and info output. */
  public static boolean enabled;

  public static Logger getLogger() {

    return logger;
  }

  public static void log(ErrorReporter errorReporter) {

    log("GoCoderSDK", errorReporter);
  }

  public static void setLogger(Logger logger) {

    SdkLog.logger = logger;
  }

  public static void debug(String message) {

    debug("GoCoderSDK", message);
  }

  public static void log(String caption, ErrorReporter errorReporter) {

    // Uses the three-argument error when the reporter carries an exception so its stack trace is
    // logged; otherwise only the message is logged.
    if (errorReporter.getException() != null) {

      SdkLog.error(caption, errorReporter.getMessage(), errorReporter.getException());
    }
    else
      SdkLog.error(caption, errorReporter.getMessage());
  }

  public static void debug(String caption, String message) {

    if (logger != null && enabled) {
      logger.debug(caption, message);
    }
  }

  public static void error(String caption, String message, Throwable e) {

    if (logger != null) {
      logger.error(caption, message, e);
    }
  }

  public static void wtf(String caption, Throwable e) {

    if (logger != null) {
      logger.wtf(caption, e);
    }
  }

  public static void error(String message) {

    error("GoCoderSDK", message);
  }

  public static void warn(String caption, ErrorReporter errorReporter) {

    // Any exception held by the reporter is dropped here; only its message reaches the logger.
    SdkLog.warn(caption, errorReporter.getMessage());
  }

  public static void error(String caption, String message) {

    if (logger != null) {
      logger.error(caption, message);
    }
  }

  public static void info(String message) {

    info("GoCoderSDK", message);
  }

  public static void info(String caption, String message) {

    if (logger != null && enabled) {
      logger.info(caption, message);
    }
  }

  public static void warn(String message) {

    warn("GoCoderSDK", message);
  }

  public static void warn(String caption, String message) {

    if (logger != null) {
      logger.warn(caption, message);
    }
  }
}
