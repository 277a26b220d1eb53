package app.adconfig;

/**
 * Contract for values that expose both an id and a name.
 */
public interface IdNamePair {
    String getId();

    String getName();
}
