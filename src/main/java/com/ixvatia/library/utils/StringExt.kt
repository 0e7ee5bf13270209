package com.ixvatia.library.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings

object StringExt {

    /**
     * The configured channel when there is one, else the given (rotation) channel.
     */
    fun String?.getAdvChannel(channel: String?): String? = if (isNullOrEmpty()) channel else this

    /**
     * Opens the system page of this app's notification settings.
     */
    @JvmStatic
    fun requestNotificationPermission(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }
}
