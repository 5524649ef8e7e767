package storage;

/**
 * The app's database, by file name.
 */
public final class Database {
    public final String name;

    public Database(String name) {
        this.name = name;
    }
}
