/*
 * Holds a label, token and secret in final fields, along with a mutable static instance slot and a
 * static ReentrantLock. The constructor takes token before secret.
 */
package sharedconfig;

import java.util.concurrent.locks.ReentrantLock;

public final class SharedConfig {
    public static SharedConfig instance;

    public static final ReentrantLock lock = new ReentrantLock();

    public final String label;

    public final String secret;

    public final String token;

    public SharedConfig(String label, String token, String secret) {
        this.label = label;
        this.token = token;
        this.secret = secret;
    }
}
