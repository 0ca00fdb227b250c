/*
 * View-model data for the screens; the server, auth and announcement shapes are filled from domain
 * data by the mappers.
 */
package app.vpn.viewmodel.model

data class Server(val id: String, val name: String, val address: String)

data class ConnectionInfo(val serverName: String, val username: String, val password: String, val uuid: String)

data class VpnAuth(val username: String, val password: String)

data class Announcement(val id: String, val title: String?, val message: String?, val isUpdate: Boolean, val versionCode: String?)
