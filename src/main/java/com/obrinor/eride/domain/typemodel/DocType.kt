package com.obrinor.eride.domain.typemodel

/**
 * The documents DocHelper opens are the agreements and rules the backend serves by type.
 */
typealias DocType = AgreementType
