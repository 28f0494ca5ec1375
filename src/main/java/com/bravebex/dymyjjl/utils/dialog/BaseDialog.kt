package com.bravebex.dymyjjl.utils.dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's plain dialogs.
 */
abstract class BaseDialog : DialogFragment()
