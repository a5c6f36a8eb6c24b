package app.di;

import Aa.b_2;

import wa.a_2;

/**
 * Application graph contract; ApplicationComponentImpl implements it and
 * ApplicationComponentBuilder.build() returns it.
 */
public abstract class ServiceInjectorBase implements ApplicationInjector, a_2.a_3,
        b_2.b_3, Ca.a_2{
}
