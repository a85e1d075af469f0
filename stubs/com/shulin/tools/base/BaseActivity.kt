package com.shulin.tools.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.shulin.tools.utils.DataStoreSync
import com.shulin.tools.utils.dataStore

/**
 * Stand-in for the com.shulin.tools library (not served here): an androidx ComponentActivity that
 * shows its view binding, then calls init() and setListeners().
 */
abstract class BaseActivity<VB : ViewBinding> : ComponentActivity(), View.OnClickListener {

    abstract val inflate: (LayoutInflater) -> VB

    protected lateinit var binding: VB

    protected val activity get() = this

    /** Reads the app's DataStore on the spot; a key never stored gives null. */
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
