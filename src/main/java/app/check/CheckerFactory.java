/*
 * Builds a Checker from a data source and an animated-decode flag.
 */
package app.check;

import imageload.DataSource;

/**
 * Hands out a Checker for images from the given source.
 */
public interface CheckerFactory {
    Checker create(DataSource dataSource, boolean allowAnimatedDecode);
}
