package com.obrinor.eride.widget
