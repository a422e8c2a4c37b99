/*
 * Holds a phone number with its raw SMS state string and derives a Status whose string resource
 * gives the label shown for it.
 */
package com.melnofen.transact.android.v2.model.domain

import android.os.Parcelable
import androidx.annotation.StringRes
import com.melnofen.transact.android.v2.R
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SmsPhoneNumberStates(val phoneNumber: String, val state: String) : Parcelable {
	/**
	 * The match is exact and case-sensitive, so an unrecognised state such as "good" maps to
	 * FAILED.
	 */
	val status: Status
		get() = when (state) {
			CODE_GOOD -> Status.GOOD
			CODE_BLOCKED -> Status.BLOCKED
			CODE_FAILED -> Status.FAILED
			else -> Status.FAILED
		}

	enum class Status(@StringRes val stringId: Int) {
		BLOCKED(R.string.sms_blocked),
		FAILED(R.string.sms_failed),
		GOOD(R.string.sms_good)
	}

	companion object {
		private const val CODE_BLOCKED = "Blocked"
		private const val CODE_FAILED = "Failed"
		const val CODE_GOOD = "Good"
	}

}
