/*
 * Base class for the app's activities. onCreate calls init and then initListener, so subclasses
 * set up their views before wiring listeners. Rx subscriptions registered through addDisposable
 * are collected in one CompositeDisposable, which onDestroy disposes.
 */
package org.zenterel.androidbox.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseActivity : FragmentActivity() {
    private lateinit var compositeDisposable: CompositeDisposable

    override fun onStart() {
        super.onStart()
        // A new container is created on every onStart. addDisposable must only be called after
        // onStart has run, because the lateinit field is unset before then.
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        initListener()
    }

    abstract fun init()

    abstract fun initListener()

    //把任务添加进入
    fun Disposable.addDisposable() {
        compositeDisposable.add(this)
    }

    override fun onDestroy() {
        //清理掉所有任务
        compositeDisposable.dispose()
        compositeDisposable.clear()
        super.onDestroy()
    }
}
