/*
 * Converts field by field between the domain types (ServerData, VpnAuthData, AnnouncementData) and
 * the stored model classes. Each mapper holds no state.
 */
package app.data.mapper

import app.data.model.Announcement
import app.data.model.Server
import app.data.model.VpnAuth
import app.vpn.domain.data.AnnouncementData
import app.vpn.domain.data.ServerData
import app.vpn.domain.data.VpnAuthData

class ServerMapper {
    fun toCache(server: ServerData) = Server(server.id, server.address, server.name)
    /**
     * Arguments are positional: serverName is passed second and ipAddress third, the reverse of
     * Server's own order.
     */
    fun toDomain(server: Server) = ServerData(server.id, server.serverName, server.ipAddress)
}

class VpnAuthMapper {
    fun toCache(auth: VpnAuthData) = VpnAuth(auth.username, auth.password)
    fun toDomain(auth: VpnAuth) = VpnAuthData(auth.username, auth.password)
}

class AnnouncementMapper {
    fun toEntity(announcement: AnnouncementData) = Announcement(
        announcement.id, announcement.title, announcement.message, announcement.isUpdate, announcement.versionCode,
    )

    fun toDomain(announcement: Announcement) = AnnouncementData(
        announcement.id, announcement.title, announcement.message, announcement.isUpdate, announcement.versionCode,
    )
}
