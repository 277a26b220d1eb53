/*
 * Extends i1_2 with a single getValue method returning an Object.
 */
package a70;

public interface w1_2 extends i1_2 {
    Object getValue();
}
