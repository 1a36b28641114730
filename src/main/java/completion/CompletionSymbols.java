package completion;

/**
 * The answers of a completion attempt on a job: already finished, retry, or waiting for children.
 */
public final class CompletionSymbols {
    public static final Object FINISHED = new Symbol("COMPLETING_ALREADY");
    public static final Object RETRY = new Symbol("COMPLETING_RETRY");
    public static final Object WAITING = new Symbol("COMPLETING_WAITING_CHILDREN");

    private CompletionSymbols() {
    }

    private static final class Symbol {
        private final String name;

        Symbol(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "<" + name + ">";
        }
    }
}
