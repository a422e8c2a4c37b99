package com.melnofen.transact.android.v2.dataControl.network.interceptor

/**
 * Which part of the app a request comes from: the app itself or the home-screen widget.
 */
enum class ProductHeader(val value: String) {
    APP("App"),
    WIDGET("Widget")
}
