/*
 * Holds one shared logger, set to the default logger when the class loads.
 */
package unnamed;

public abstract class LoggerHolder {
  public static final ThreeArgFunction logger;

  static {
    DefaultLogger defaultLogger = DefaultLogger.INSTANCE;
    Preconditions.checkValue(3, defaultLogger);
    logger = defaultLogger;
  }
}
