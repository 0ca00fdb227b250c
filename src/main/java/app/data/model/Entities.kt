package app.data.model

/** Row of the `servers` table, also stored as JSON for the last connected server. */
class Server(@JvmField val id: String, @JvmField val ipAddress: String, @JvmField val serverName: String)

/** Row of the `announcement` table. */
class Announcement(
    @JvmField val id: String,
    @JvmField val title: String?,
    @JvmField val message: String?,
    val isUpdate: Boolean,
    @JvmField val versionCode: String?,
)

/** The VPN credentials as stored in the preferences. */
class VpnAuth(val username: String, val password: String)
