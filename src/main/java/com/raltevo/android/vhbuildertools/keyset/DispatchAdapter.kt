package com.raltevo.android.vhbuildertools.keyset

import android.database.Cursor
import android.util.Base64
import com.raltevo.android.vhbuildertools.bn.FeatureCallback
import com.raltevo.android.vhbuildertools.dj.InstallationTokenParser
import com.raltevo.android.vhbuildertools.dj.KeyParser
import com.raltevo.android.vhbuildertools.dj.Registrable
import com.raltevo.android.vhbuildertools.dj.TaskResults
import com.raltevo.android.vhbuildertools.fg.BackendEntryFactory
import com.raltevo.android.vhbuildertools.gl.Key
import com.raltevo.android.vhbuildertools.gl.SecretKeyAccess
import com.raltevo.android.vhbuildertools.gm.InstallationTokenResult
import com.raltevo.android.vhbuildertools.gm.TokenInfo
import com.raltevo.android.vhbuildertools.hf.ConfigSource
import com.raltevo.android.vhbuildertools.hf.CrashReporter
import com.raltevo.android.vhbuildertools.hf.SettingsFetcher
import com.raltevo.android.vhbuildertools.client.Preconditions
import com.raltevo.android.vhbuildertools.hm.JwtParser
import com.raltevo.android.vhbuildertools.j2.ColorSpec
import com.raltevo.android.vhbuildertools.l2.CurveTransfer
import com.raltevo.android.vhbuildertools.text.CollectionSwitch
import com.raltevo.android.vhbuildertools.lm.ExecutorProvider
import com.raltevo.android.vhbuildertools.lm.ExecutorRequest
import com.raltevo.android.vhbuildertools.lm.Matcher
import com.raltevo.android.vhbuildertools.crashshield.CrashShield
import com.raltevo.android.vhbuildertools.mg.PrimitiveFactory
import com.raltevo.android.vhbuildertools.mm.DefaultExecutorPolicy
import com.raltevo.android.vhbuildertools.n5.ResultMapper
import com.raltevo.android.vhbuildertools.n5.TaskFailureListener
import com.raltevo.android.vhbuildertools.nk.ComponentsProvider
import com.raltevo.android.vhbuildertools.nl.KeyData
import com.raltevo.android.vhbuildertools.nl.TaggedValue
import com.raltevo.android.vhbuildertools.nl.TaskSuccessListener
import com.raltevo.android.vhbuildertools.ol.AesCmacKey
import com.raltevo.android.vhbuildertools.ol.AesCmacParameters
import com.raltevo.android.vhbuildertools.ol.AesCmacProtoSerialization
import com.raltevo.android.vhbuildertools.ol.HmacKey
import com.raltevo.android.vhbuildertools.ol.HmacParameters
import com.raltevo.android.vhbuildertools.ol.HmacProtoSerialization
import com.raltevo.android.vhbuildertools.om.Diagnostics
import com.raltevo.android.vhbuildertools.pe.AppInfo
import com.raltevo.android.vhbuildertools.pe.RuntimeChecks
import com.raltevo.android.vhbuildertools.pg.PriorityMapping
import com.raltevo.android.vhbuildertools.pl.AesCmacPrimitive
import com.raltevo.android.vhbuildertools.pl.HmacPrimitive
import com.raltevo.android.vhbuildertools.qe.ReportSubmitter
import com.raltevo.android.vhbuildertools.qe.SettingsCallback
import com.raltevo.android.vhbuildertools.re.ReportTracker
import com.raltevo.android.vhbuildertools.sl.AesCmacKeyProto
import com.raltevo.android.vhbuildertools.sl.HmacKeyProto
import com.raltevo.android.vhbuildertools.tn.ConsoleLogger
import com.raltevo.android.vhbuildertools.vl.SecretBytes
import com.raltevo.android.vhbuildertools.yn.Event
import com.raltevo.android.vhbuildertools.yn.EventSubscriber
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.security.GeneralSecurityException
import java.util.concurrent.ScheduledExecutorService
import kotlin.math.pow

/**
 * One class stands in for many single-method interfaces, and the constructor's mode picks which
 * behaviour each method runs. Each method switches on mode, and any mode a method does not list
 * falls to that method's else branch. So a mode such as 9, which only affects apply, still gives a
 * working answer from every other method.
 */
class DispatchAdapter(
    val mode: Int
) : Registrable,
    KeyParser,
    CurveTransfer,
    CollectionSwitch,
    ExecutorProvider,
    EventSubscriber,
    PrimitiveFactory,
    Matcher,
    ResultMapper,
    TaskFailureListener,
    ComponentsProvider,
    InstallationTokenParser,
    TaskSuccessListener,
    TaggedValue,
    ConfigSource {
    /**
     * Passes straight through to the registrar, whatever the mode.
     */
    override fun getComponents(registrar: ComponentRegistrar): List<Any?> {
        return registrar.getComponents()
    }

    override fun apply(previous: Any?): Any? {
        // The input must be a Cursor; anything else fails here with a ClassCastException before
        // mode is checked.
        val cur = previous as Cursor
        return when (mode) {
            9 -> {
                val entries = ArrayList<Any?>()
                // Reads forward from the cursor's current position, so rows already passed by the
                // caller are skipped, and an empty cursor yields an empty list.
                while (cur.moveToNext()) {
                    val builder = BackendEntryFactory.newBuilder()
                    // Column 1 holds the backend name and is required; a null value stops the
                    // whole read with an exception rather than skipping the row.
                    val backendName = cur.getString(1)
                        ?: throw NullPointerException("Null backendName")
                    builder.backendName = backendName
                    // Column 2 is stored as an int and turned into a priority through
                    // PriorityMapping.
                    builder.priority = PriorityMapping.fromValue(cur.getInt(2))
                    val extras = cur.getString(3)
                    // Column 3 is optional Base64 text decoded with flag 0; null stays null
                    // instead of becoming an empty array.
                    builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                    entries.add(builder.build())
                }
                entries
            }
            else -> {
                // For every other mode the result is only whether the cursor has at least one row,
                // and the cursor is not moved.
                cur.count > 0
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(keyData: KeyData, access: SecretKeyAccess): Key {
        // Mode 20 parses an AES-CMAC key and every other mode parses an HMAC key. Both branches
        // follow the same steps: check the type URL, parse the proto, check the version, build
        // parameters, then build the key.
        return (when (mode) {

            20 -> {
                // This check sits outside the try, so a wrong URL reaches the caller as
                // IllegalArgumentException and not as GeneralSecurityException.
                if (!keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
                }
                try {
                    val aesCmacKey: AesCmacKeyProto = AesCmacKeyProto.parseFrom(
                        com.google.crypto.tink.shaded.protobuf.i.a(),
                        keyData.value
                    )
                    // This GeneralSecurityException is not caught below, so it reaches the caller
                    // with its own message.
                    if (aesCmacKey.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val parametersBuilderBuilder = AesCmacParameters.Builder()
                    // The key size comes from the length of the stored key bytes, not from a
                    // separate field.
                    parametersBuilderBuilder.setKeySize(aesCmacKey.getKeyValue().size())
                    val cryptoFormatTagSize: Int = aesCmacKey.getParams().getTagSize()
                    // Tag sizes from 10 to 16 inclusive pass. For example, 16 passes, while 9 or
                    // 17 is rejected here before the builder is used.
                    if (cryptoFormatTagSize < 10 || 16 < cryptoFormatTagSize) {
                        throw GeneralSecurityException("Invalid tag size for AesCmacParameters: $cryptoFormatTagSize")
                    }
                    parametersBuilderBuilder.tagSize = cryptoFormatTagSize
                    // The output prefix type of the KeyData, not the proto, sets the variant.
                    parametersBuilderBuilder.variant = AesCmacProtoSerialization.toVariant(keyData.outputPrefixType)
                    val parameters: AesCmacParameters = parametersBuilderBuilder.build()
                    val aesCmacKeyBuilderBuilder = AesCmacKey.Builder()
                    aesCmacKeyBuilderBuilder.parameters = parameters
                    val keyBytes = aesCmacKey.getKeyValue().p()
                    // Access is checked before the secret bytes are copied out of the proto.
                    SecretKeyAccess.requireAccess(access)
                    aesCmacKeyBuilderBuilder.keyBytes = SecretBytes.copyFrom(keyBytes, access)
                    // The id requirement is taken from the KeyData and passed on unchanged.
                    aesCmacKeyBuilderBuilder.idRequirement = keyData.idRequirement
                    aesCmacKeyBuilderBuilder.build()
                } catch (t: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                } catch (tink: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }

            else -> {
                if (!keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
                }
                val hmacKey: HmacKeyProto
                try {
                    hmacKey = HmacKeyProto.parseFrom(
                        com.google.crypto.tink.shaded.protobuf.i.a(),
                        keyData.value
                    )
                    // As in the AES-CMAC branch, a nonzero version gets past the catches below
                    // unchanged.
                    if (hmacKey.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val builder = HmacParameters.Builder()
                    builder.keySize = hmacKey.getKeyValue().size()
                    // There is no range check on the tag size here, unlike the AES-CMAC branch;
                    // the value goes straight to the builder.
                    builder.tagSize = hmacKey.getParams().getTagSize()
                    // The hash from the proto parameters is turned into the builder's hash type.
                    builder.hashType = HmacProtoSerialization.toHashType(hmacKey.getParams().getHash())
                    builder.variant = HmacProtoSerialization.toVariant(keyData.outputPrefixType)
                    val parameters: HmacParameters = builder.build()

                    val hmacKeyBuilder = HmacKey.Builder()
                    hmacKeyBuilder.parameters = parameters
                    val keyBytes = hmacKey.getKeyValue().p()
                    SecretKeyAccess.requireAccess(access)
                    hmacKeyBuilder.keyBytes = SecretBytes.copyFrom(keyBytes, access)
                    hmacKeyBuilder.idRequirement = keyData.idRequirement
                    hmacKeyBuilder.build()
                } catch (t: InvalidProtocolBufferException) {
                    // Malformed proto bytes and builder argument errors both become
                    // GeneralSecurityException, so callers only need to catch one type.
                    throw GeneralSecurityException("Parsing HmacKey failed")
                } catch (tink: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                }
            }
        })
    }

    override fun parseInstallationToken(tokenResult: Any?): Task<*> {
        val appCheckTokenResult = tokenResult as InstallationTokenResult
        Preconditions.checkNotNull(appCheckTokenResult)
        val rawToken = appCheckTokenResult.token

        val expiresInMillisLong: Long = try {
            // Every "s" in the string is removed before parsing. For example, "3600s" becomes
            // 3600.0, which gives 3,600,000 ms. A fractional "0.5s" gives 500 ms.
            val expiresInDouble = appCheckTokenResult.expiresIn.replace("s", "").toDouble()
            (expiresInDouble * 1000.0).toLong()
        } catch (e: NumberFormatException) {
            // Fall back to the token's own issued-at and expiry claims
            val payload = JwtParser.parseClaims(rawToken)

            // Both claims are read from the same decoded payload of the raw token.
            val issuedAt = TokenInfo.readClaim("iat", payload)
            val expiresAt = TokenInfo.readClaim("exp", payload)

            // The claims are in seconds. For example, iat 1000 and exp 4600 give 3600 seconds, and
            // the line below turns that into 3,600,000 ms.
            val durationSeconds = (expiresAt - issuedAt)
            1000L * durationSeconds
        }
        // The result is wrapped in an already-completed task, so callers can chain on it without
        // waiting.
        return TaskResults.forValue(TokenInfo(rawToken, expiresInMillisLong))
    }

    override fun matches(
        col: ColorSpec,
        nextCol: ColorSpec
    ): Boolean {
        return when (mode) {
            // Mode 5 compares the two specs directly. Every other mode only asks whether nextCol
            // contains col's key, which is a looser test.
            5 -> col.isSameAs(nextCol)
            else -> nextCol.hasKey(col.getKey())
        }
    }

    override fun setCollectionEnabled(enabled: Boolean) {
        // In every mode, passing false does nothing; nothing already turned on is turned off.
        when (mode) {
            24 -> {
                if (enabled) {
                    // The three feature checks are registered only when the runtime check reports
                    // enabled.
                    if (RuntimeChecks.isEnabled()) {
                        CrashReporter.checkFeature(FeatureCallback(26), CrashReporter.Feature.CrashReport)
                        CrashReporter.checkFeature(FeatureCallback(27), CrashReporter.Feature.ErrorReport)
                        CrashReporter.checkFeature(FeatureCallback(28), CrashReporter.Feature.AnrReport)
                    }
                }
            }
            25 -> {
                if (enabled) {
                    if (!CrashShield.isCrashing(ReportSubmitter::class.java)) {
                        try {
                            val callback = SettingsCallback()
                            // The callback is added before fetch is called, so it is already
                            // registered for whatever result that fetch delivers.
                            SettingsFetcher.callbacks.add(callback)
                            SettingsFetcher.fetch()
                        } catch (e: Throwable) {
                            // Any failure is handed to CrashShield under ReportSubmitter, which is
                            // the same class checked above before the work starts.
                            CrashShield.handleThrowable(ReportSubmitter::class.java, e)
                        }
                    }
                }
            }
            26 -> {
                if (enabled) {
                    // Modes 26, 27 and 28 each set one global flag on AppInfo. The flag stays true
                    // for the rest of the process, since this method never clears it.
                    AppInfo.SECURITY_CHECKS_ENABLED = true
                }
            }
            27 -> {
                if (enabled) {
                    AppInfo.SENSITIVE_COOKIES_NAME_REQUIRED = true
                }
            }
            28 -> {
                if (enabled) {
                    AppInfo.COOKIES_CHECK_OPTIONS_ENABLED = true
                }
            }
            else -> {
                if (enabled) {
                    // The else branch runs only while CrashShield does not report ReportTracker as
                    // crashing.
                    if (!CrashShield.isCrashing(ReportTracker::class.java)) {
                        try {
                            try {
                                // The inner catch drops ordinary Exceptions thrown while
                                // scheduling. Only other Throwables, such as Errors, reach the
                                // outer handler and CrashShield.
                                AppInfo.getExecutor().execute(com.appsflyer.internal.t(9))
                            } catch (e: Exception) {
                                // A task that cannot be scheduled is skipped
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(ReportTracker::class.java, e)
                        }
                    }
                }
            }
        }
    }

    override fun getExecutor(request: ExecutorRequest?): Any {
        // The request argument is never read. Modes 11, 12 and 13 each return a different
        // scheduled executor from the registrar, and every other mode returns the shared default
        // policy object.
        return when (mode) {
            11 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            12 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            13 -> ExecutorsRegistrar.b_5.get() as ScheduledExecutorService
            else -> DefaultExecutorPolicy.INSTANCE
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun createPrimitive(key: Key?): Any {
        return when (mode) {
            // Mode 19 builds an AES-CMAC primitive and every other mode builds an HMAC one.
            // Passing the other key type fails with a ClassCastException, not a
            // GeneralSecurityException.
            19 -> AesCmacPrimitive(key as AesCmacKey)
            else -> HmacPrimitive(key as HmacKey)
        }

    }

    override fun transferCurve(encoded: Double): Double {
        // Only the magnitude goes through the curve; the sign is put back at the end with
        // copySign.
        val abs = if (encoded < 0.0) -encoded else encoded
        var x: Double

        when (mode) {
            2 -> {
                // Mode 2 is a piecewise curve: linear below the threshold and a power function
                // above it. Applied to 0.214, it gives about 0.49996, which undoes mode 3's result
                // for 0.5.
                x = if (abs >= 0.0031308049535603718) {
                    (abs.pow(0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                } else {
                    abs / 0.07739938080495357
                }
            }

            3 -> {
                // Mode 3 is the inverse of mode 2. For 0.5: 0.9478672985781991 × 0.5 +
                // 0.05213270142180095 ≈ 0.52607, and raised to 2.4 that gives about 0.214. The two
                // thresholds line up, because 0.0031308049535603718 divided by 0.07739938080495357
                // is about 0.04045.
                x = if (abs >= 0.04045) {
                    (0.9478672985781991 * abs + 0.05213270142180095).pow(2.4)
                } else {
                    0.07739938080495357 * abs
                }
            }

            else -> {
                // Other modes return the input unchanged, sign included, with no further work.
                return encoded
            }
        }
        // For example, an input of -0.5 in mode 3 gives about -0.214.
        return Math.copySign(x, encoded)
    }

    /**
     * Events are accepted and ignored in every mode.
     */
    override fun onEvent(event: Event) {
    }

    override fun onFailure(e: Exception) {
        // The same message is logged for any failure, with the exception attached.
        Diagnostics.logger.error("Error fetching settings.", e)
    }

    override fun onSuccess(installationId: Any?) {
        // The cast binds before the string join, so a non-String id fails with a
        // ClassCastException instead of being printed.
        ConsoleLogger.info("Starting InAppMessaging runtime with Installation ID " + installationId as String)
    }

}
