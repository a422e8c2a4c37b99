/*
 * Turns a login response body into a SamlUserResponse by reading it with the Simple XML persister.
 * Both entry points first decode backslash-u escapes, then try the body as a UserXml and, only
 * when the MFA feature flag is on, as an MFAUserXml. Parse failures are logged and the next
 * attempt is tried. Error is returned when every attempt fails.
 */
package com.melnofen.transact.android.v2.model.transformer

import com.melnofen.transact.android.v2.di.EAccountsFeatureFlags
import com.melnofen.transact.android.v2.model.network.MFAUserXml
import com.melnofen.transact.android.v2.model.network.UserXml
import com.livefront.debugger.featureflags.FeatureFlagManager

import java.io.IOException
import java.util.regex.Matcher
import java.util.regex.Pattern

import javax.inject.Inject

import okhttp3.ResponseBody

import org.simpleframework.xml.core.Persister

import timber.log.Timber

class SamlUserTransformer @Inject constructor(
    private val persister: Persister,
    private val featureFlagManager: FeatureFlagManager
) {

    /**
     * Strips the surrounding quote characters and all backslashes from the body before parsing it as XML.
     */
    fun parseSamlResponse(htmlText: String): SamlUserResponse {
        // Escapes are decoded before the length check, so a body made only of escapes is measured
        // after decoding.
        val htmlBody = removeUTFCharacters(htmlText)
        // The first and last characters are cut next, so at least two are needed; a two-character
        // input leaves an empty string to parse.
        if (htmlBody.length < 2) {
            return SamlUserResponse.Error
        }
        // Drops the first and last characters without checking what they are.
        val xmlBody = htmlBody.substring(1, htmlBody.length - 1)
        // Removes every backslash, including escaping ones, so a sequence such as backslash-quote
        // becomes a bare quote.
        val xmlBodyRemovedBackSlash = xmlBody.replace("\\", "")

        try {
            // A false strict flag lets the read ignore XML elements and attributes that UserXml
            // does not map.
            val userXml = persister.read(UserXml::class.java, xmlBodyRemovedBackSlash, false)

            if (userXml != null) {
                return SamlUserResponse.User(userXml)
            }
        } catch (e: Exception) {
            Timber.e("Unable to parse user body from html.")
            Timber.e(e)
        }

        // With the flag off, a body that is not a UserXml goes straight to Error.
        if (featureFlagManager.getFeatureState(EAccountsFeatureFlags.MFA.featureFlag)) {
            try {
                val mfaUserXml = persister.read(MFAUserXml::class.java, xmlBodyRemovedBackSlash, false)

                if (mfaUserXml != null) {
                    // A non-null authenticator URL selects the setup state; otherwise a code is
                    // expected, and a missing token becomes an empty string.
                    return if (mfaUserXml.authenticatorUrl != null) {
                        SamlUserResponse.MFASetupRequired(
                            mfaUserXml.authenticatorUrl,
                            mfaUserXml.mfaAttemptsRemaining,
                            mfaUserXml.oneTimeToken ?: ""
                        )
                    } else {
                        SamlUserResponse.MFACodeRequired(
                            mfaUserXml.mfaAttemptsRemaining,
                            mfaUserXml.oneTimeToken ?: ""
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e("Unable to parse MFA body from html.")
                Timber.e(e)
            }
        }

        // Reached when the reads threw or returned null, or when the flag skipped the MFA attempt.
        return SamlUserResponse.Error
    }

    @Throws(IOException::class)
    fun parseUserXml(responseBody: ResponseBody): SamlUserResponse {
        // Reads the whole body into a string; the read can throw IOException, which is passed on
        // to the caller.
        return parseUserXml(responseBody.string())
    }

    /**
     * Parses the body as XML as it is, without stripping quotes or backslashes.
     */
    fun parseUserXml(xmlText: String): SamlUserResponse {
        val htmlBody = removeUTFCharacters(xmlText)
        // Nothing is stripped here, so this check only rejects bodies shorter than two characters.
        if (htmlBody.length < 2) {
            return SamlUserResponse.Error
        }

        try {
            val userXml = persister.read(UserXml::class.java, htmlBody, false)

            if (userXml != null) {
                return SamlUserResponse.User(userXml)
            }
        } catch (e: Exception) {
            Timber.e("Unable to parse user body from html.")
            Timber.e(e)
        }

        if (featureFlagManager.getFeatureState(EAccountsFeatureFlags.MFA.featureFlag)) {
            try {
                val mfaUserXml = persister.read(MFAUserXml::class.java, htmlBody, false)

                if (mfaUserXml != null) {
                    return if (mfaUserXml.authenticatorUrl != null) {
                        SamlUserResponse.MFASetupRequired(
                            mfaUserXml.authenticatorUrl,
                            mfaUserXml.mfaAttemptsRemaining,
                            mfaUserXml.oneTimeToken ?: ""
                        )
                    } else {
                        SamlUserResponse.MFACodeRequired(
                            mfaUserXml.mfaAttemptsRemaining,
                            mfaUserXml.oneTimeToken ?: ""
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e("Unable to parse MFA body from html.")
                Timber.e(e)
            }
        }

        return SamlUserResponse.Error
    }

    private fun removeUTFCharacters(data: String): String {
        val p = Pattern.compile("\\\\u(\\p{XDigit}{4})")
        val m = p.matcher(data)
        val buf = StringBuffer(data.length)
        while (m.find()) {
            val ch = Integer.parseInt(m.group(1), 16).toChar().toString()
            m.appendReplacement(buf, Matcher.quoteReplacement(ch))
        }
        // Copies the text after the last match, or the whole input when there was no match.
        m.appendTail(buf)
        return buf.toString()
    }
}
