// Stand-in for the maker's store of the content project id (its remote content backend, which
// is not reachable here). It keeps the value for the process; the app never reads it back.
package storage

object ProjectStore {
    @Volatile
    var projectId: String? = null
        private set

    fun setProjectId(id: String) {
        projectId = id
    }
}
