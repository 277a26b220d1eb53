package app.config;

import java.io.Serializable;

/**
 * Base serializable class.
 */
public abstract class SerialBase implements Serializable {
}
