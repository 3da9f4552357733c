/*
 * Declares an empty marker interface with no members, for car message types.
 */
package com.obrinor.eride.domain.model

interface CarMessageDto
