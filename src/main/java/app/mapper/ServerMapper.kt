/*
 * Converts servers to list rows and back; the row's title is the server name, and converting back
 * loses title and selection.
 */
package app.mapper

import app.model.ServerItem
import app.vpn.viewmodel.model.Server

class ServerMapper {
    fun toItem(server: Server) = ServerItem(server.id, server.name, server.name, server.address)

    fun toServer(item: ServerItem) = Server(item.id, item.name, item.address)
}
