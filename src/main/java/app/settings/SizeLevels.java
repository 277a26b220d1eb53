package app.settings;

/**
 * First two arguments rise by one per level; the third runs 0 to 2.
 */
public abstract class SizeLevels {
    public static final DatabaseMigration smallLevel = new DatabaseMigration(3, 4, 0);
    public static final DatabaseMigration mediumLevel = new DatabaseMigration(4, 5, 1);
    public static final DatabaseMigration largeLevel = new DatabaseMigration(5, 6, 2);
}
