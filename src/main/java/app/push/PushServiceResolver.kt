/*
 * Keeps a SpecificationDetector in a private field and declares no members that use it.
 */
package app.push

import app.specification.SpecificationDetector

class PushServiceResolver(
    private val specificationDetector: SpecificationDetector,
)
