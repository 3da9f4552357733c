/*
 * Declares an empty class that has no fields, constructor parameters or behavior.
 */
package com.obrinor.eride.data.apidata

class AuthVideoBeanExternalSyntheticBackport0
