package app.check;

/**
 * The view an image is shown in, as a Checker sees it.
 */
public interface Target {
}
