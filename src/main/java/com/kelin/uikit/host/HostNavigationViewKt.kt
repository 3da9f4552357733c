package com.kelin.uikit.host
