/*
 * Subclasses supply only initView and may override onInitData; the binding is set as content view
 * before either runs, so both can read its views.
 */
package com.zenreria.zdzq.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base of every screen: inflates VB, then calls initView() and onInitData().
 * No ad service is named anywhere, so the ads are a plain stand-in: showAd() goes straight on to
 * onInitData(), as after a closed interstitial, and loadAd() leaves its containers empty.
 */
abstract class AdActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    val mBinding get() = binding
    val mContext: Context get() = this
    val mActivity: Activity get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads VB from the declared superclass, so the runtime class must extend AdActivity
        // directly with a concrete binding type, or this cast fails.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        initView()
        onInitData()
    }

    abstract fun initView()

    open fun onInitData() {}

    fun showAd() = onInitData()

    fun loadAd(container: ViewGroup, bannerView: ViewGroup?) {}
}
