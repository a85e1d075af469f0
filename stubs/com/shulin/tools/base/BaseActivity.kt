package com.shulin.tools.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.shulin.tools.utils.DataStoreSync
import com.shulin.tools.utils.dataStore

/** Stand-in for the com.shulin.tools library (not served here): an activity shown by its view binding. */
abstract class BaseActivity<VB : ViewBinding> : ComponentActivity(), View.OnClickListener {

    abstract val inflate: (LayoutInflater) -> VB

    protected lateinit var binding: VB

    protected val activity get() = this

    protected val dataStoreSync by lazy { DataStoreSync(dataStore) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListeners()
    }

    abstract fun init()

    abstract fun setListeners()
}
