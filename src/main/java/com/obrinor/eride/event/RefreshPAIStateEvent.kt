/*
 * Field-free event class, so receivers can act only on its type.
 */
package com.obrinor.eride.event

class RefreshPAIStateEvent
