package org.zenterel.androidbox.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * init() inflates the binding that onCreateView returns, so both run in onCreate, before the view
 * is asked for, as BaseActivity does for activities.
 */
abstract class BaseFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init always precedes initListener, and both run again each time onCreate does.
        init()
        initListener()
    }

    abstract fun init()

    abstract fun initListener()
}
