/*
 * Lists three actions: SELECT_STORE, BUY_NOW and ADD_TO_SOPPING_CART.
 */
package com.obrinor.eride.model

enum class SpecificationAction { SELECT_STORE, BUY_NOW, ADD_TO_SOPPING_CART }
