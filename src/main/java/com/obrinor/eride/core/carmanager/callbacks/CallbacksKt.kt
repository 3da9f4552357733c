package com.obrinor.eride.core.carmanager.callbacks
