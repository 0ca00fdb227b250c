package app.vpn.viewmodel.resource

/**
 * A value on its way to the screen: its status, the data once loaded and a message on error.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?)
