/*
 * A one-method test on untyped image info and a Target.
 */
package app.check;

/**
 * Decides whether an image may be animated into its target.
 */
public interface Checker {
    boolean accepts(Object imageInfo, Target target);
}
