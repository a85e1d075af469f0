package com.shulin.tools.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.WeakHashMap

/* Stand-in for the com.shulin.tools library (not served here): the app's Preferences DataStore. */

private val dataStores = WeakHashMap<Context, DataStore<Preferences>>()

/** The one DataStore of the application. */
val Context.dataStore: DataStore<Preferences>
    get() = synchronized(dataStores) {
        dataStores.getOrPut(applicationContext) {
            PreferenceDataStoreFactory.create { applicationContext.preferencesDataStoreFile("settings") }
        }
    }

/** The keys stored under one name: `"name".getPreferences().boolean`. */
class PreferencesName(private val name: String) {
    val boolean get() = booleanPreferencesKey(name)
}

fun String.getPreferences() = PreferencesName(this)

class DataStoreSync(private val dataStore: DataStore<Preferences>) {
    fun <T> get(key: Preferences.Key<T>): T? = runBlocking { dataStore.data.first()[key] }
}
