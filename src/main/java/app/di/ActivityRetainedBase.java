package app.di;

import Aa.a_2;

import va.b_2;

/**
 * Activity-retained graph contract, implemented by ActivityRetainedComponentImpl in AppComponents.
 */
public abstract class ActivityRetainedBase implements b_2, a_2.a_3, Aa.b_2.d_2,
        Ca.a_2{
}
