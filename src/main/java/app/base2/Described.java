/*
 * Abstract base type; each concrete subclass must supply describe() returning its text.
 */
package app.base2;

public abstract class Described {

    /**
     * 説明文を返します。
     */
    public abstract String describe();
}
