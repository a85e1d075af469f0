package com.shulin.tools.utils

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/* Stand-in for the com.shulin.tools library (not served here): the app's log and DataStore. */

fun log(message: Any?) = Log.d("shulin", message.toString())

val Context.dataStore by preferencesDataStore("settings")

class PreferencesName(private val name: String) {
    val boolean get() = booleanPreferencesKey(name)
}

fun String.getPreferences() = PreferencesName(this)

class DataStoreSync(private val dataStore: DataStore<Preferences>) {
    fun <T> get(key: Preferences.Key<T>): T? = runBlocking { dataStore.data.first()[key] }
}
