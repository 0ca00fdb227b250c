/*
 * Copies domain data into view-model models field by field, and a server back again; nothing is
 * filtered or changed.
 */
package app.vpn.viewmodel.mapper

import app.vpn.domain.data.AnnouncementData
import app.vpn.domain.data.ServerData
import app.vpn.domain.data.VpnAuthData
import app.vpn.viewmodel.model.Announcement
import app.vpn.viewmodel.model.Server
import app.vpn.viewmodel.model.VpnAuth

/**
 * Not the ServerMapper in app.mapper, which works on list rows instead.
 */
class ServerMapper {
    fun map(server: ServerData) = Server(server.id, server.name, server.address)
    fun unmap(server: Server) = ServerData(server.id, server.name, server.address)
}

class VpnAuthMapper {
    fun map(auth: VpnAuthData) = VpnAuth(auth.username, auth.password)
}

class AnnouncementMapper {
    fun map(announcement: AnnouncementData) = Announcement(
        announcement.id, announcement.title, announcement.message, announcement.isUpdate, announcement.versionCode,
    )
}
