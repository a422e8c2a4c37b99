package com.melnofen.transact.android.v2.idx.network

// An enum to model different states of an API call
enum class ApiStatus {
    SUCCESS,
    ERROR,
    LOADING
}
