package app.model

/** A row of the server list; title is what the connected-server button shows. */
data class ServerItem(val id: String, val name: String, val title: String, val address: String, var selected: Boolean = false)
