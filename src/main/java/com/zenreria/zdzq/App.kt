/*
 * Sets up the process once: onCreate stores the instance that getInstance returns, opens the
 * LitePal store and seeds the default videos; imagePath builds its path and makes its folder on
 * first read.
 */
package com.zenreria.zdzq

import android.app.Application
import android.os.Environment
import com.zenreria.zdzq.entity.Video
import org.litepal.LitePal
import java.io.File

class App : Application() {
    /** The folder photos are saved into. */
    val imagePath: String by lazy {
        File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "zdzq").apply { mkdirs() }.path
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        LitePal.initialize(this)
        // Seeding only when the table is empty keeps restarts from adding the defaults again.
        if (LitePal.findAll(Video::class.java).isEmpty()) Video.saveDefaults()
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance() = instance
    }
}
