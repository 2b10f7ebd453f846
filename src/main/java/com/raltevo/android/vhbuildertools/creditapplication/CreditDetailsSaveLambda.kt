package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import com.raltevo.android.vhbuildertools.credit5.PcciHtmlLambda
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails

class CreditDetailsSaveLambda(private val viewModel: AgreementViewModel, private val creditDetails: CreditDetails) {
    // The first of the two document results, labelled "pcci" by LoadDocumentsLambda: the PCCI HTML body.
    suspend operator fun invoke() = (viewModel.creditRepository as CreditRepository2).let { it.readBodyAsString(PcciHtmlLambda(it, creditDetails)) }
}
