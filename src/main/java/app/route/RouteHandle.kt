/*
 * Subclass of s0_2 that keeps the given k0_2 as handle.
 */
package app.route

import app.lifecycle.k0_2
import app.lifecycle.s0_2

class RouteHandle(
    val handle: k0_2,
) : s0_2()
