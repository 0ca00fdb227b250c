package app.vpn.viewmodel.util

import android.content.Context

/** Gives the view models the application context for device settings such as ANDROID_ID. */
class DeviceUtils(val context: Context)
