/*
 * One process-wide registry from q_2.a(); volatile makes replacements visible to all threads.
 */
package app.proto;

import com.google.protobuf.q_2;

public abstract class RegistryHolder {
    public static volatile q_2 registry = q_2.a();
}
