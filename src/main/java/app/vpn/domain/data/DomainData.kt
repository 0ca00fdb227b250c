/*
 * Plain data passed between repositories, use cases and mappers; the server and announcement
 * shapes match the view-model models field for field.
 */
package app.vpn.domain.data

data class ServerData(val id: String, val name: String, val address: String)

data class VpnAuthData(val username: String, val password: String)

data class AnnouncementData(val id: String, val title: String?, val message: String?, val isUpdate: Boolean, val versionCode: String?)

/** The last day of the paid time, as yyyy-MM-dd. */
data class TimeLimitData(val date: String)
