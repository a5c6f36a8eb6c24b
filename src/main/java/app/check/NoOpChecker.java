/*
 * Provides a Checker that rejects every image and target, and a factory whose create ignores its
 * DataSource and allowAnimatedDecode flag and returns INSTANCE.
 */
package app.check;

import imageload.DataSource;

/**
 * Checker that never accepts; its factory always hands out the shared instance.
 */
public class NoOpChecker implements Checker {
    public static final NoOpChecker INSTANCE = new NoOpChecker();
    public static final CheckerFactory FACTORY = new NoOpFactory();

    public static CheckerFactory getFactory() {
        return FACTORY;
    }

    @Override
    public boolean accepts(Object imageInfo, Target target) {
        return false;
    }

    /**
     * The factory is public and static, so other code may construct more factories, but each still
     * yields the same INSTANCE.
     */
    public static class NoOpFactory implements CheckerFactory {
        @Override
        public Checker create(DataSource dataSource, boolean allowAnimatedDecode) {
            return INSTANCE;
        }
    }
}
