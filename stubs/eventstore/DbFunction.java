// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: a function run on the store's database.
package eventstore;

public interface DbFunction {
    Object apply(Object database);
}
