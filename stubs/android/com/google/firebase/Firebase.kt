/*
 * Stand-in for Firebase (Google's hosted app services; not served here): the entry object the
 * Kotlin extensions (Firebase.remoteConfig) hang on.
 */
package com.google.firebase

object Firebase
