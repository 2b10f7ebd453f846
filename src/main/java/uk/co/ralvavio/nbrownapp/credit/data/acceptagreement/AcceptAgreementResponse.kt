package uk.co.ralvavio.nbrownapp.credit.data.acceptagreement

import com.raltevo.android.vhbuildertools.bv.r
import com.raltevo.android.vhbuildertools.bv.x

@x(generateAdapter = true)
internal class AcceptAgreementResponse(
        @param:r(name = "message")
        val message: String
)
