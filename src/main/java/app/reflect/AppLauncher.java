package app.reflect;

/**
 * Creates an instance of a class without calling its constructors; the crash reporter picks one
 * strategy at run time.
 */
public abstract class AppLauncher {
    public abstract Object newInstance(Class cls) throws Exception;
}
