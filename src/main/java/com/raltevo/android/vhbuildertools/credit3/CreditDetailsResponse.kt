/*
 * Holds one credit account response as decoded from JSON, with each property bound to a key by
 * Gson's SerializedName. The top level carries an identifier, reason fields, a code and a message,
 * plus three optional nested sections for customer, agreement and statement data. Every property
 * is nullable, so an absent key or section is held as null, and callers must null-check each
 * section before reading from it. All four types define equality, hashing and text form over their
 * full property lists, and all are Serializable so the graph can be written as one object. Only
 * the agreement section can change after creation, through setAvailableToSpend, and that change
 * also shifts its equality and hash.
 */
package com.raltevo.android.vhbuildertools.credit3

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Every constructor parameter is a private val, so nothing at this level changes after
 * construction, and the getters below are the only read access apart from equals, hashCode and
 * toString. Kotlin classes are final by default, so no subclass can alter that equality.
 */
class CreditDetailsResponse(
    @SerializedName("customerIdentifier") private val customerIdentifier: String?,
    @SerializedName("reasonCode") private val reasonCode: String?,
    @SerializedName("reasonDescription") private val reasonDescription: String?,
    @SerializedName("customerDetails") private val customerDetails: CustomerDetails?,
    @SerializedName("agreementDetails") private val agreementDetails: CreditAgreementDetails?,
    @SerializedName("statementDetails") private val statementDetails: CreditStatementDetails?,
    @SerializedName("code") private val code: String?,
    @SerializedName("message") private val message: String?) : Serializable{

    /**
     * Returns the held section itself rather than a copy. Calling setAvailableToSpend on the
     * result therefore changes what this response holds and changes this response's hashCode.
     */
    fun getAgreementDetails(): CreditAgreementDetails? {
        return agreementDetails
    }

    /**
     * Null when the key was absent from the JSON; isEmpty treats that as one of its six required
     * nulls.
     */
    fun getCustomerIdentifier(): String? {
        return customerIdentifier
    }
    /**
     * Null when the statement section was absent, so callers must check before calling
     * getPaymentDueDate on it.
     */
    fun getStatementDetails(): CreditStatementDetails? {
        return statementDetails
    }

    // True when no credit data came back; code and message are not considered.
    fun isEmpty(): Boolean{
        // All six must be null for a true result. A response with only reasonCode set is not
        // empty, while one carrying nothing but code and message is.
        return  customerIdentifier == null &&
                reasonCode ==  null &&
                reasonDescription == null &&
                customerDetails == null &&
                agreementDetails == null &&
                statementDetails == null
    }

    /**
     * Compares all eight properties, including code and message, which isEmpty ignores. Two
     * responses that are both empty by isEmpty are unequal if their messages differ. Nested
     * sections are compared through their own equals, so the BigDecimal scale rule of the
     * agreement section applies here too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Since the class is final, this type test accepts only another CreditDetailsResponse,
        // which keeps equals symmetric.
        if (other !is CreditDetailsResponse) return false

        if (customerIdentifier != other.customerIdentifier) return false
        if (reasonCode != other.reasonCode) return false
        if (reasonDescription != other.reasonDescription) return false
        if (customerDetails != other.customerDetails) return false
        if (agreementDetails != other.agreementDetails) return false
        if (statementDetails != other.statementDetails) return false
        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Folds the same eight properties in the same order equals uses, so equal objects always hash
     * alike. A null property adds 0, so a response with everything null hashes to 0. Each step
     * multiplies by 31 and lets Int arithmetic wrap on overflow rather than fail.
     */
    override fun hashCode(): Int {
        var result = customerIdentifier?.hashCode() ?: 0
        result = 31 * result + (reasonCode?.hashCode() ?: 0)
        result = 31 * result + (reasonDescription?.hashCode() ?: 0)
        result = 31 * result + (customerDetails?.hashCode() ?: 0)
        result = 31 * result + (agreementDetails?.hashCode() ?: 0)
        result = 31 * result + (statementDetails?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested sections appear through their own toString, so the agreement section expands to its
     * full property list inside this text.
     */
    override fun toString(): String {
        return "CreditDetailsResponse(customerIdentifier=$customerIdentifier, reasonCode=$reasonCode, reasonDescription=$reasonDescription, customerDetails=$customerDetails, agreementDetails=$agreementDetails, statementDetails=$statementDetails, code=$code, message=$message)"
    }


    /**
     * Four preference and eligibility values for the customer. Each is nullable, so a missing flag
     * stays null and is not read as false.
     */
    class CustomerDetails(
        @SerializedName("statementPref") private val statementPref: String?,
        @SerializedName("bankruptcyCode") private val bankruptcyCode: Int?,
        @SerializedName("cashIndicator") private val cashIndicator: Boolean?,
        @SerializedName("upsellEligible") private val upsellEligible: Boolean?) : Serializable {

        /**
         * Boolean and Int properties are boxed here, so the comparison is by value: null equals
         * only null, and null is never equal to false or 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomerDetails) return false

            if (statementPref != other.statementPref) return false
            if (bankruptcyCode != other.bankruptcyCode) return false
            if (cashIndicator != other.cashIndicator) return false
            if (upsellEligible != other.upsellEligible) return false

            return true
        }

        /**
         * Each step is 31 times the running total plus the next property's hash, taking 0 for
         * null. With only cashIndicator set to true, the total stays 0, becomes 1231 (the hash of
         * Boolean true), and then becomes 31 * 1231 = 38161 after the null upsellEligible.
         */
        override fun hashCode(): Int {
            var result = statementPref?.hashCode() ?: 0
            result = 31 * result + (bankruptcyCode?.hashCode() ?: 0)
            result = 31 * result + (cashIndicator?.hashCode() ?: 0)
            result = 31 * result + (upsellEligible?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints every property, with null values shown as the word null.
         */
        override fun toString(): String {
            return "CustomerDetails(statementPref=$statementPref, bankruptcyCode=$bankruptcyCode, cashIndicator=$cashIndicator, upsellEligible=$upsellEligible)"
        }
    }


    /**
     * Each property is filled only from the JSON key written in its annotation, exactly as spelled
     * there; renaming a Kotlin property does not change which key fills it. Six properties are
     * declared var and the rest val, but only availableToSpend has a setter here.
     */
    class CreditAgreementDetails(
        @SerializedName("agreementStaus") private val agreementStatus :String?,
        @SerializedName("creditWithdrawn") private val creditWithdrawn: Boolean?,
        @SerializedName("statementSuppressed") private val statementSuppressed :Boolean?,
        @SerializedName("purchaseOnHold") private var purchaseOnHold :Boolean?,
        @SerializedName("creditLimit") private val creditLimit :Int?,
        @SerializedName("creditLimitChangeDate") private val creditLimitChangeDate: String?,
        @SerializedName("creditLimitFixed") private val creditLimitFixed: Boolean?,
        @SerializedName("creditCategory") private val creditCategory: String?,
        @SerializedName("balance") private val balance: BigDecimal?,
        @SerializedName("voco") private val voco: BigDecimal?,
        @SerializedName("availableToSpend") private var availableToSpend: BigDecimal?,
        @SerializedName("arrearsAmount") private val arrearsAmount: BigDecimal?,
        @SerializedName("arrearsStatus")  private var arrearsStatus: String?,
        @SerializedName("arrearsStatusIndicator") private var arrearsStatusIndicator: String?,
        @SerializedName("outstandingInstalment") private val outstandingInstalment: BigDecimal?,
        @SerializedName("paymentRate") private val paymentRate:BigDecimal?,
        @SerializedName("tradingStatus") private val tradingStatus: Int?,
        @SerializedName("interestSuppressed") private val interestSuppressed: Boolean?,
        @SerializedName("periodInterestRate") private val periodInterestRate: BigDecimal?,
        @SerializedName("apr") private val apr: BigDecimal?,
        @SerializedName("activeDD") private val activeDD: Boolean?,
        @SerializedName("arrearsManagement") private val arrearsManagement : Boolean?,
        @SerializedName("paymentArrangement") private val paymentArrangement:Boolean?,
        @SerializedName("probeAuthCode") private val probeAuthCode: String?,
        @SerializedName("lastPaymentDate") private val lastPaymentDate: String?,
        @SerializedName("lastPaymentValue") private val lastPaymentValue:BigDecimal?,
        @SerializedName("numberOfPaymentsToDate") private val numberOfPaymentsToDate: Int?,
        @SerializedName("valueOfPaymentsToDate") private val valueOfPaymentsToDate: BigDecimal?,
        @SerializedName("numberOfCreditMonths") private val numberOfCreditMonths: Int?,
        @SerializedName("creditTolerance") private val creditTolerance: Int?,
        @SerializedName("creditLimitIncrease") private val creditLimitIncrease: Boolean?,
        @SerializedName("probeReject") private val probeReject : Boolean?,
        @SerializedName("creditLimitWithTolerance") private val creditLimitWithTolerance: BigDecimal?,
        @SerializedName("outstandingBalance") private val outstandingBalance: BigDecimal?,
        @SerializedName("creditMessageType") private var creditMessageType: String?,
        @SerializedName("adminFeeIndicator") private var adminFeeIndicator: Boolean?,
        @SerializedName("maximumPaymentAmount") private val maximumPaymentAmount: BigDecimal?,
        @SerializedName("statementDetails") private val positiveCreditAccount: Boolean?) : Serializable {
        // BigDecimal equality counts scale, so a balance of 10.0 and one of 10.00 make two
        // agreements unequal even though the amounts match. Every one of the properties is
        // compared, including the mutable ones.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreditAgreementDetails) return false

            if (agreementStatus != other.agreementStatus) return false
            if (creditWithdrawn != other.creditWithdrawn) return false
            if (statementSuppressed != other.statementSuppressed) return false
            if (purchaseOnHold != other.purchaseOnHold) return false
            if (creditLimit != other.creditLimit) return false
            if (creditLimitChangeDate != other.creditLimitChangeDate) return false
            if (creditLimitFixed != other.creditLimitFixed) return false
            if (creditCategory != other.creditCategory) return false
            if (balance != other.balance) return false
            if (voco != other.voco) return false
            if (availableToSpend != other.availableToSpend) return false
            if (arrearsAmount != other.arrearsAmount) return false
            if (arrearsStatus != other.arrearsStatus) return false
            if (arrearsStatusIndicator != other.arrearsStatusIndicator) return false
            if (outstandingInstalment != other.outstandingInstalment) return false
            if (paymentRate != other.paymentRate) return false
            if (tradingStatus != other.tradingStatus) return false
            if (interestSuppressed != other.interestSuppressed) return false
            if (periodInterestRate != other.periodInterestRate) return false
            if (apr != other.apr) return false
            if (activeDD != other.activeDD) return false
            if (arrearsManagement != other.arrearsManagement) return false
            if (paymentArrangement != other.paymentArrangement) return false
            if (probeAuthCode != other.probeAuthCode) return false
            if (lastPaymentDate != other.lastPaymentDate) return false
            if (lastPaymentValue != other.lastPaymentValue) return false
            if (numberOfPaymentsToDate != other.numberOfPaymentsToDate) return false
            if (valueOfPaymentsToDate != other.valueOfPaymentsToDate) return false
            if (numberOfCreditMonths != other.numberOfCreditMonths) return false
            if (creditTolerance != other.creditTolerance) return false
            if (creditLimitIncrease != other.creditLimitIncrease) return false
            if (probeReject != other.probeReject) return false
            if (creditLimitWithTolerance != other.creditLimitWithTolerance) return false
            if (outstandingBalance != other.outstandingBalance) return false
            if (creditMessageType != other.creditMessageType) return false
            if (adminFeeIndicator != other.adminFeeIndicator) return false
            if (maximumPaymentAmount != other.maximumPaymentAmount) return false
            if (positiveCreditAccount != other.positiveCreditAccount) return false

            return true
        }

        // BigDecimal hashing is scale-sensitive in the same way as its equals, so this stays
        // consistent with equals. Because availableToSpend is folded in, the hash changes whenever
        // setAvailableToSpend changes it.
        override fun hashCode(): Int {
            var result = agreementStatus?.hashCode() ?: 0
            result = 31 * result + (creditWithdrawn?.hashCode() ?: 0)
            result = 31 * result + (statementSuppressed?.hashCode() ?: 0)
            result = 31 * result + (purchaseOnHold?.hashCode() ?: 0)
            result = 31 * result + (creditLimit?.hashCode() ?: 0)
            result = 31 * result + (creditLimitChangeDate?.hashCode() ?: 0)
            result = 31 * result + (creditLimitFixed?.hashCode() ?: 0)
            result = 31 * result + (creditCategory?.hashCode() ?: 0)
            result = 31 * result + (balance?.hashCode() ?: 0)
            result = 31 * result + (voco?.hashCode() ?: 0)
            result = 31 * result + (availableToSpend?.hashCode() ?: 0)
            result = 31 * result + (arrearsAmount?.hashCode() ?: 0)
            result = 31 * result + (arrearsStatus?.hashCode() ?: 0)
            result = 31 * result + (arrearsStatusIndicator?.hashCode() ?: 0)
            result = 31 * result + (outstandingInstalment?.hashCode() ?: 0)
            result = 31 * result + (paymentRate?.hashCode() ?: 0)
            result = 31 * result + (tradingStatus?.hashCode() ?: 0)
            result = 31 * result + (interestSuppressed?.hashCode() ?: 0)
            result = 31 * result + (periodInterestRate?.hashCode() ?: 0)
            result = 31 * result + (apr?.hashCode() ?: 0)
            result = 31 * result + (activeDD?.hashCode() ?: 0)
            result = 31 * result + (arrearsManagement?.hashCode() ?: 0)
            result = 31 * result + (paymentArrangement?.hashCode() ?: 0)
            result = 31 * result + (probeAuthCode?.hashCode() ?: 0)
            result = 31 * result + (lastPaymentDate?.hashCode() ?: 0)
            result = 31 * result + (lastPaymentValue?.hashCode() ?: 0)
            result = 31 * result + (numberOfPaymentsToDate?.hashCode() ?: 0)
            result = 31 * result + (valueOfPaymentsToDate?.hashCode() ?: 0)
            result = 31 * result + (numberOfCreditMonths?.hashCode() ?: 0)
            result = 31 * result + (creditTolerance?.hashCode() ?: 0)
            result = 31 * result + (creditLimitIncrease?.hashCode() ?: 0)
            result = 31 * result + (probeReject?.hashCode() ?: 0)
            result = 31 * result + (creditLimitWithTolerance?.hashCode() ?: 0)
            result = 31 * result + (outstandingBalance?.hashCode() ?: 0)
            result = 31 * result + (creditMessageType?.hashCode() ?: 0)
            result = 31 * result + (adminFeeIndicator?.hashCode() ?: 0)
            result = 31 * result + (maximumPaymentAmount?.hashCode() ?: 0)
            result = 31 * result + (positiveCreditAccount?.hashCode() ?: 0)
            return result
        }

        // Prints every property of the agreement, in declaration order, with nulls shown as null.
        override fun toString(): String {
            return "CreditAgreementDetails(agreementStatus=$agreementStatus, creditWithdrawn=$creditWithdrawn, statementSuppressed=$statementSuppressed, purchaseOnHold=$purchaseOnHold, creditLimit=$creditLimit, creditLimitChangeDate=$creditLimitChangeDate, creditLimitFixed=$creditLimitFixed, creditCategory=$creditCategory, balance=$balance, voco=$voco, availableToSpend=$availableToSpend, arrearsAmount=$arrearsAmount, arrearsStatus=$arrearsStatus, arrearsStatusIndicator=$arrearsStatusIndicator, outstandingInstalment=$outstandingInstalment, paymentRate=$paymentRate, tradingStatus=$tradingStatus, interestSuppressed=$interestSuppressed, periodInterestRate=$periodInterestRate, apr=$apr, activeDD=$activeDD, arrearsManagement=$arrearsManagement, paymentArrangement=$paymentArrangement, probeAuthCode=$probeAuthCode, lastPaymentDate=$lastPaymentDate, lastPaymentValue=$lastPaymentValue, numberOfPaymentsToDate=$numberOfPaymentsToDate, valueOfPaymentsToDate=$valueOfPaymentsToDate, numberOfCreditMonths=$numberOfCreditMonths, creditTolerance=$creditTolerance, creditLimitIncrease=$creditLimitIncrease, probeReject=$probeReject, creditLimitWithTolerance=$creditLimitWithTolerance, outstandingBalance=$outstandingBalance, creditMessageType=$creditMessageType, adminFeeIndicator=$adminFeeIndicator, maximumPaymentAmount=$maximumPaymentAmount, positiveCreditAccount=$positiveCreditAccount)"
        }


        // Null when the key was absent; callers must not read null as false.
        fun getAdminFeeIndicator(): Boolean? {
            return adminFeeIndicator
        }

        // Same null rule as the other Boolean getters: null means the value was not supplied.
        fun getPurchaseOnHold(): Boolean? {
            return purchaseOnHold
        }

        // Returns the current value, which is the one last passed to setAvailableToSpend if it was
        // called, and otherwise the decoded value.
        fun getAvailableToSpend(): BigDecimal? {
            return availableToSpend
        }

        // Null when not supplied; callers doing arithmetic with it must check first.
        fun getOutstandingInstalment(): BigDecimal? {
            return outstandingInstalment
        }


        // Returned as the raw string held in the field; no mapping or validation happens here.
        fun getCreditMessageType(): String? {
            return creditMessageType
        }
        // Accepts null and replaces the stored value, which changes both equals and hashCode. If
        // this object, or a response holding it, is already a key in a hash-based set or map, the
        // entry can no longer be found after this call.
        fun setAvailableToSpend(availableToSpend: BigDecimal?) {
            this.availableToSpend = availableToSpend
        }

        // Null means the limit was not supplied, which is not the same as a limit of 0.
        fun getCreditLimit(): Int?{
            return this.creditLimit
        }

        // A BigDecimal, so comparisons by equals are scale-sensitive; compareTo ignores scale if
        // only the amount matters.
        fun getOutstandingBalance(): BigDecimal?{
            return this.outstandingBalance
        }


    }

    /**
     * Describes one statement period. Dates are held as the raw strings from the JSON and are
     * never parsed here, so their format is whatever the source sent.
     */
    class CreditStatementDetails(
        @SerializedName("statementNumber") private val statementNumber: Int?,
        @SerializedName("lastStatementDate") private val lastStatementDate: String?,
        @SerializedName("nextStatementDate") private val nextStatementDate: String?,
        @SerializedName("statementOpeningBalance") private val statementOpeningBalance: BigDecimal?,
        @SerializedName("statementClosingBalance") private val statementClosingBalance: BigDecimal?,
        @SerializedName("expectedPayment") private val expectedPayment: BigDecimal?,
        @SerializedName("paymentDueDate") private val paymentDueDate:String?) : Serializable {

        /**
         * Compares all seven properties. The two balances and expectedPayment are BigDecimal, so a
         * difference in scale alone makes two statements unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreditStatementDetails) return false

            if (statementNumber != other.statementNumber) return false
            if (lastStatementDate != other.lastStatementDate) return false
            if (nextStatementDate != other.nextStatementDate) return false
            if (statementOpeningBalance != other.statementOpeningBalance) return false
            if (statementClosingBalance != other.statementClosingBalance) return false
            if (expectedPayment != other.expectedPayment) return false
            if (paymentDueDate != other.paymentDueDate) return false

            return true
        }

        /**
         * Uses the same 31-based fold and property order as equals. With only statementNumber set
         * to 3 and the other six null, the result is 3 multiplied by 31 six times, wrapping on Int
         * overflow.
         */
        override fun hashCode(): Int {
            var result = statementNumber?.hashCode() ?: 0
            result = 31 * result + (lastStatementDate?.hashCode() ?: 0)
            result = 31 * result + (nextStatementDate?.hashCode() ?: 0)
            result = 31 * result + (statementOpeningBalance?.hashCode() ?: 0)
            result = 31 * result + (statementClosingBalance?.hashCode() ?: 0)
            result = 31 * result + (expectedPayment?.hashCode() ?: 0)
            result = 31 * result + (paymentDueDate?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints every property, with nulls shown as null.
         */
        override fun toString(): String {
            return "CreditStatementDetails(statementNumber=$statementNumber, lastStatementDate=$lastStatementDate, nextStatementDate=$nextStatementDate, statementOpeningBalance=$statementOpeningBalance, statementClosingBalance=$statementClosingBalance, expectedPayment=$expectedPayment, paymentDueDate=$paymentDueDate)"
        }

        /**
         * Returned as the unparsed string; null when the statement carried no due date.
         */
        fun getPaymentDueDate(): String? {
            return paymentDueDate
        }

    }

}
