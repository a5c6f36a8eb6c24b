package app.di;

import Ca.a_2;

import va.d_2;

import za.c_2;

/**
 * ViewModel graph contract, implemented by ViewModelComponentImpl and returned from
 * ViewModelComponentBuilder.build().
 */
public abstract class ViewModelInjectorBase implements d_2, c_2.c_3, a_2 {
}
