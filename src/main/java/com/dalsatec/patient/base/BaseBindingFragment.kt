/*
 * Base fragment that builds its view through view binding. onCreateView gets the binding from the
 * subclass and calls beforeRegister before returning the root. onViewCreated then records the
 * screen size and calls initView, so initView can rely on both binding and
 * screenWidth/screenHeight. Hidden state is tracked from onHiddenChanged, and beforeDestroy runs
 * before the framework's onDestroy.
 */
package com.dalsatec.patient.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.android.base.util.ScreenUtil

/**
 * frag基类，viewBinding
 */
abstract class BaseBindingFragment<T:ViewBinding> : Fragment() {

    /**
     * Both stay 0 until onViewCreated fills them from ScreenUtil.
     */
    var screenWidth = 0
    var screenHeight = 0

    private lateinit var _binding: T

    protected var isHiddenFragment = false


    val binding:T
        get() = _binding

    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?):T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getViewBinding(inflater,container)
        beforeRegister()
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenHeight = ScreenUtil.getScreenHeight(this.requireContext())
        screenWidth = ScreenUtil.getScreenWidth(this.requireContext())
        initView()
    }


    protected abstract fun initView()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Set only here, so it stays false for a fragment that has never been hidden or shown.
        isHiddenFragment = hidden

    }

    override fun onDestroy() {
        beforeDestroy()
        super.onDestroy()
    }

    open fun beforeDestroy(){

    }
    protected fun setLayoutMarginTop(view : View, top : Int){
        val params : ViewGroup.MarginLayoutParams  = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, top,params.rightMargin,params.bottomMargin)
        view.layoutParams = params
    }

    open fun beforeRegister(){

    }
}
