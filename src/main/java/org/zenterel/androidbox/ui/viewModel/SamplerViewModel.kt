/*
 * Starts the shared Sampler when constructed, feeding CPU and memory readings into two
 * PublishSubjects. It also reports data-partition storage on request. Subscribers receive only
 * readings emitted after they subscribe.
 */
package org.zenterel.androidbox.ui.viewModel

import android.app.Application
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.FileUtils
import io.reactivex.rxjava3.subjects.PublishSubject
import org.zenterel.androidbox.utils.Sampler

class SamplerViewModel(application: Application):AndroidViewModel(application) {
    val publishCpu: PublishSubject<Double> = PublishSubject.create()
    val publishMem: PublishSubject<Double> = PublishSubject.create()
    private val application:Application
    init {
        this.application=application
        Sampler.getInstance().init(application,1000,publishCpu,publishMem)
        Sampler.getInstance().start()
    }

    //获取当前手机存储状况
    fun getStorage(filesize : (Long,Long)->Unit){
        val dir = Environment.getDataDirectory()
        val total = FileUtils.getFsTotalSize(dir.path)
        val avail =  FileUtils.getFsAvailableSize(dir.path)
        filesize.invoke(total, avail)
    }
}
