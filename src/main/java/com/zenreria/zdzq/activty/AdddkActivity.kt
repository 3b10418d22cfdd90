/*
 * Form screen for a new check-in goal: launch puts the type in the extra "type", and the save
 * button stores a CheckInModel built from the two text fields and that type, then closes the
 * screen.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import app.view.setupTopBar
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityAdddkBinding
import com.zenreria.zdzq.entity.CheckInModel
import org.jetbrains.anko.startActivity

/** Adds a check-in goal of the given type. */
class AdddkActivity : AdActivity<ActivityAdddkBinding>() {
    companion object {
        fun launch(context: Context, type: String) {
            context.startActivity<AdddkActivity>("type" to type)
        }
    }

    override fun initView() {
        binding.topBar.setupTopBar("添加打卡目标") { finish() }
        binding.btnSave.setOnClickListener {
            CheckInModel().apply {
                titele = binding.etTitle.text.toString()
                mark = binding.etRemark.text.toString()
                // Without the extra, toString on the null gives the text "null" as the type.
                type = intent.getStringExtra("type").toString()
            }.save()
            finish()
        }
    }
}
