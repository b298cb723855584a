/*
 * Shows one centred line of text as the whole screen: init builds the view in code, and
 * initListener adds nothing.
 */
package com.android.ftpeasy.ui

import android.view.Gravity
import android.widget.TextView
import org.zenterel.androidbox.ui.activity.BaseActivity

/**
 * 结束页: where MainActivity2 goes once its progress reaches 100%.
 */
class EndActivity : BaseActivity() {
    override fun init() {
        setContentView(TextView(this).apply {
            text = "已完成"
            gravity = Gravity.CENTER
        })
    }

    override fun initListener() {
    }
}
