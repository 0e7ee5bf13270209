/*
 * Wraps MMKV's default instance with string, boolean and long getters and setters, static for Java
 * callers.
 */
package com.ixvatia.library.utils

import com.tencent.mmkv.MMKV

/**
 * Key-value store on MMKV; MMKV.initialize must have run (the Application does it).
 */
object MmkvUtil {

    /**
     * Fetched on each access instead of stored, so nothing touches MMKV before the first call.
     */
    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    @JvmStatic
    fun putString(key: String, value: String?): Boolean = mmkv.encode(key, value)

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? = mmkv.decodeString(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean): Boolean = mmkv.encode(key, value)

    /**
     * MMKV returns false for a missing boolean key, and getLong below returns 0 for a missing long
     * key.
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean = mmkv.decodeBool(key)

    @JvmStatic
    fun putLong(key: String, value: Long): Boolean = mmkv.encode(key, value)

    @JvmStatic
    fun getLong(key: String): Long = mmkv.decodeLong(key)
}
