/*
 * Logs the list size, then converts each cached Server to domain data with the repository's
 * mapper, keeping the list order.
 */
package app.data

import app.data.model.Server
import io.reactivex.functions.Function

class ServerListMapper<T, R>(private val repository: ServerRepositoryImpl) : Function<T, R> {
    override fun apply(t: T): R =
        (t as List<Server>).also {
            println("List SIZE: ${it.size}")
        }.map {
            repository.mapper.toDomain(it)
        } as R
}
