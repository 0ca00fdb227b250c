package app.data

import app.data.model.Server
import io.reactivex.functions.Function

class RandomServerMapper<T, R>(private val repository: ServerRepositoryImpl) : Function<T, R> {
    /**
     * t must be one Server; any other type throws ClassCastException.
     */
    override fun apply(t: T): R =
        (t as Server).also {
            println("Random server cache: $t")
        }.let {
            repository.mapper.toDomain(it) as R
        }
}
