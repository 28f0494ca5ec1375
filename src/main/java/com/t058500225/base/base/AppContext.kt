package com.t058500225.base.base

import android.app.Application

/**
 * Application base of apps built on this library.
 */
abstract class AppContext : Application()
