package com.obrinor.eride.ui.ugc.tools
