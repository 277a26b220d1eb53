/*
 * Supplies converters for a requested type. Both methods resolve a loader for that type from the
 * serializer's d.b table. a wraps the loader with contentType and the serializer, and b wraps it
 * with the serializer only.
 */
package net.zalnotia

import app.dispatch2.u_2
import com.google.android.gms.internal.pal.x7_2
import hl.d_2
import java.lang.annotation.Annotation
import java.lang.reflect.Type
import json.c_2
import n80.k_2
import n80.l
import app.core2.i_2
import q70.w_2
import app.ui.search.m

class SerializationAdapterFactory(
    val contentType: w_2,
    val serializer: i_2
) : k_2() {

    override fun a(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: u_2
    ): l {
        val loader = m.L((serializer.d as c_2).b, type)
        return d_2(contentType, loader, serializer)
    }

    override fun b(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: u_2
    ): l {
        val loader = m.L((serializer.d as c_2).b, type)
        // No contentType is passed here, unlike a.
        return x7_2(loader, serializer)
    }
}
