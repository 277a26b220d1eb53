package app.settings;

/**
 * The Room migrations of the app database, from schema version 3 to 4, 4 to 5 and 5 to 6.
 */
public abstract class DatabaseMigrations {
    public static final DatabaseMigration MIGRATION_3_4 = new DatabaseMigration(3, 4, 0);
    public static final DatabaseMigration MIGRATION_4_5 = new DatabaseMigration(4, 5, 1);
    public static final DatabaseMigration MIGRATION_5_6 = new DatabaseMigration(5, 6, 2);
}
