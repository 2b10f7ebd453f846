package uk.co.ralvavio.nbrownapp.network.services

import androidx.annotation.Keep
import com.raltevo.android.vhbuildertools.j00.m0
import com.raltevo.android.vhbuildertools.j00.o0
import com.raltevo.android.vhbuildertools.s10.j0
import com.raltevo.android.vhbuildertools.w10.a
import com.raltevo.android.vhbuildertools.w10.i
import com.raltevo.android.vhbuildertools.w10.o
import com.raltevo.android.vhbuildertools.w10.y

interface LoginService {
    /**
     * Content-Type is supplied per call rather than fixed, so callers must pass it.
     */
    @Keep
    @o
    suspend fun loginUserKeycloak(
        @y url: String,
        @i("Content-Type") type: String,
        @a contentData: m0
    ): j0<o0>

    /**
     * Takes only a URL with no body; returns the same response type as loginUserKeycloak.
     */
    @Keep
    @o
    suspend fun processUserKeycloak(
        @y url: String
    ): j0<o0>
}
