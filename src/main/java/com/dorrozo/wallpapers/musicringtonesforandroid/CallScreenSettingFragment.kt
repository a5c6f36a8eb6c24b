package com.dorrozo.wallpapers.musicringtonesforandroid

import app.di.BaseHiltFragment

/** Injected through FragmentInjector; nothing shows it. */
class CallScreenSettingFragment : BaseHiltFragment()
