package app.event2;

/** An event the player hands to its consumers (progress, results, clicks, state values). */
public interface Event {
}
