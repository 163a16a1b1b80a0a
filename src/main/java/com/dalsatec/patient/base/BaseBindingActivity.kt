/*
 * Base activity that builds its view through view binding: onCreate runs beforeSetContentView
 * (light status bar by default), gets the binding from the subclass, sets its root as content,
 * then calls initView, so binding can be read from initView onward.
 */
package com.dalsatec.patient.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * Activity基类，使用viewBinding
 */
abstract class BaseBindingActivity<T:ViewBinding> : AppCompatActivity() {

    protected abstract fun getViewBinding(): T
    /**
     * Being lateinit, reading binding before onCreate assigns this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: T
    val binding: T
        get() = _binding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeSetContentView()
        _binding = getViewBinding()
        setContentView(_binding.root)
        initView()
    }

    open fun beforeSetContentView(){
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }
    override fun onDestroy(){
        beforeDestroy()
        super.onDestroy()
    }

    /**
     *  初始化界面
     */
    protected abstract fun initView()

    open fun beforeDestroy(){

    }
    /**
     * Only the top margin is replaced and the other three are kept; the cast throws
     * ClassCastException if the view's layout params are not MarginLayoutParams.
     */
    protected fun setLayoutMarginTop(view : View, top : Int){
        val params : ViewGroup.MarginLayoutParams  = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, top,params.rightMargin,params.bottomMargin)
        view.layoutParams = params

    }

}
