/*
 * Records a value offered by a ValueProvider together with its optional, equivalence and
 * overridable settings; active starts true.
 */
package app.state;

import kotlin.KotlinNothingValueException;

public final class ProvidedValue {
    public final ValueProvider provider;
    public final Object value;
    public final boolean optional;
    public final EquivalencePolicy equivalence;
    public final boolean overridable;
    public boolean active;

    public ProvidedValue(ValueProvider provider, Object value, boolean optional, EquivalencePolicy equivalence, boolean overridable) {
        this.provider = provider;
        this.optional = optional;
        this.equivalence = equivalence;
        this.overridable = overridable;
        this.value = value;
        this.active = true;
    }

    /**
     * optional is checked first, so an optional entry yields null even if value is set;
     * ValueProvider2 marks an entry optional exactly when its value is null. A non-optional null
     * value reaches the failure path.
     */
    public final Object getValue() {
        if(optional){
            return null;
        }
        if(this.value != null){
            return this.value;
        }
        StateErrors.fail("Unexpected form of a provided value");
        throw new KotlinNothingValueException();
    }
}
