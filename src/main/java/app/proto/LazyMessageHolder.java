/*
 * Wraps a non-null default message instance together with the b1_2 parser it yields, starting
 * sizeCache at -1.
 */
package app.proto;

import com.google.protobuf.b1_2;
import com.google.protobuf.z_2;

public final class LazyMessageHolder {
    /**
     * One ThreadLocal shared by every instance, so each thread sees its own slot.
     */
    public static final ThreadLocal threadCache = new ThreadLocal<>();
    public final int sizeCache;
    public final com.google.protobuf.a_2 defaultInstance;
    public final b1_2 parser;

    public LazyMessageHolder(com.google.protobuf.a_2 defaultInstance) {
        com.bumptech.glide.c_2.F(defaultInstance, "defaultInstance cannot be null");
        this.defaultInstance = defaultInstance;
        this.parser = (b1_2) ((z_2) defaultInstance).l(7);
        this.sizeCache = -1;
    }
}
