package app.data

import app.data.dao.ServerDao
import io.reactivex.functions.Function

class RandomServerMapper<T, R>(private val repository: ServerRepositoryImpl) : Function<T, R> {
    /**
     * t must be one ServerDao; any other type throws ClassCastException.
     */
    override fun apply(t: T): R =
        (t as ServerDao).also {
            println("Random server cache: $t")
        }.let {
            repository.mapper.toDomain(it) as R
        }
}
