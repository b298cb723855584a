/*
 * Main screen. init inflates the binding and links a ViewPager to the tab layout;
 * MainViewPageAdapter fills the pager with one page per title. initListener opens SettingActivity
 * from the settings button.
 */
package org.zenterel.androidbox.ui.activity

import android.content.Intent
import org.zenterel.androidbox.databinding.AcMainBinding
import org.zenterel.androidbox.ui.adapter.MainViewPageAdapter

class MainActivity : BaseActivity() {
    private lateinit var bind: AcMainBinding
    private val title = arrayOf("性能", "app信息")
    override fun init() {
        bind = AcMainBinding.inflate(layoutInflater)
        setContentView(bind.root)
        bind.viewpage.run {
            adapter = MainViewPageAdapter(
                supportFragmentManager,
                title
            )
            // With only two titles, a limit of 2 keeps both pages alive off screen, so switching
            // tabs does not rebuild them.
            offscreenPageLimit = 2
        }
        bind.tabLayout.run {
            setupWithViewPager(bind.viewpage)
        }

    }

    override fun initListener() {
        bind.setting.run {
            setOnClickListener {
                startActivity(Intent(this@MainActivity, SettingActivity::class.java))
            }
        }
    }

}
