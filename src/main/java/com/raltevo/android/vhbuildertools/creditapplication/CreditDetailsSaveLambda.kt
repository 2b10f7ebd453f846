package com.raltevo.android.vhbuildertools.creditapplication

import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails

class CreditDetailsSaveLambda(private val viewModel: AgreementViewModel, private val creditDetails: CreditDetails) {
    suspend operator fun invoke() = viewModel.creditRepository.saveCreditDetails(creditDetails)
}
