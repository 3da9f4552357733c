package com.kelin.proxyfactory

/**
 * A use case that carries the id of the request it runs.
 */
interface IdOwner<ID> {
    var id: ID
}
