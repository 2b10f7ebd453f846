package com.raltevo.android.vhbuildertools.productsource
