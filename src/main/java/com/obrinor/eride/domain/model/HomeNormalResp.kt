/*
 * Response type with no fields or members, so it carries no data.
 */
package com.obrinor.eride.domain.model

class HomeNormalResp
