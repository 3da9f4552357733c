package com.obrinor.eride.domain.cache

/** 缓存接口 **/
interface Cache
