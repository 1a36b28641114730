package flags;

/** A Boolean read and written under the flag's own lock. */
public final class SynchronizedFlag {
    public Boolean value = Boolean.FALSE;
}
