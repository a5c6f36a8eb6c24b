/*
 * Shared callback that accepts a Boolean and ignores it.
 */
package com.library.wallpaper.ui

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
