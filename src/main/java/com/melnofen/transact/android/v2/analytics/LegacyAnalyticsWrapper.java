/*
 * Sends usage events to Firebase Analytics and error reports to Crashlytics. The send method turns
 * an AnalyticsEvent and a portal into a Firebase event: the name is the event's text, and two
 * string parameters carry the institution and portal names. The two error methods each write a
 * short Crashlytics log message and then record the throwable. The Firebase Analytics instance is
 * fetched once in the constructor, while Crashlytics is looked up on every error call.
 */
package com.melnofen.transact.android.v2.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

public class LegacyAnalyticsWrapper
{
	/**
	 * Set only by the constructor and read only by send.
	 */
	private FirebaseAnalytics firebase;

	/**
	 * Bundle parameter keys under which send stores the identity service's reference text and the
	 * portal's name.
	 */
	private static final String FIREBASE_KEY_INSTITUTION_NAME = "institution_name";
	private static final String FIREBASE_KEY_PORTAL_NAME = "service_portal_name";

	@Inject
	public LegacyAnalyticsWrapper(@NonNull Context context)
	{
		// Keeping the instance here lets every send call reuse it instead of looking it up each
		// time.
		firebase = FirebaseAnalytics.getInstance(context);
	}

	public void logKillSwitchError(Throwable throwable)
	{
		// Log to FireBase that KillSwitch call failed.
		FirebaseCrashlytics.getInstance().log("KillSwitch Error");
		// The log message is written before recordException so that it is attached to the report
		// this throwable produces.
		FirebaseCrashlytics.getInstance().recordException(throwable);
	}

	/**
	 * Example: LOGIN for a portal becomes the event "login" with institution_name set to the
	 * identity service's reference text and service_portal_name set to the portal's name.
	 */
	public void send(@NonNull AnalyticsEvent eventName, @NonNull ILoginPortalInfo portalInfo)
	{
		// include institution and service portal name
		String identityServiceName = portalInfo.getIdentityService().getReferenceText();
		String portalName = portalInfo.getPortal().getName();

		Bundle bundle = new Bundle();
		bundle.putString(FIREBASE_KEY_INSTITUTION_NAME, identityServiceName);
		bundle.putString(FIREBASE_KEY_PORTAL_NAME, portalName);
		// The event name is the enum's text field, the same string that toString returns.
		firebase.logEvent(eventName.text, bundle);
	}

	public void logGetCredentialError(@NonNull Throwable throwable)
	{
		// Log to FireBase that the get credential call failed.
		FirebaseCrashlytics.getInstance().log("Get Credential Error");
		// Follows the same log-then-record order as logKillSwitchError, so the report carries the
		// "Get Credential Error" message.
		FirebaseCrashlytics.getInstance().recordException(throwable);
	}

	public enum NotificationEvent {
		CREDENTIAL_INVALID, CREDENTIAL_VALID, PROGRESS, CREDENTIAL_DELETED, VALIDATE_FAILED,
	}

	/**
	 * These can be sent to our analytics system
	 */
	public enum AnalyticsEvent
	{
		// change password
		CHANGE_PASSWORD("change_password"),
		CHANGE_PASSWORD_SUCCESS("change_password_success"),

		// change pin
		CHANGE_PIN("change_pin"),
		CHANGE_PIN_SUCCESS("change_pin_success"),

		// deposit
		DEPOSIT("deposit"),
		DEPOSIT_SUCCESS("deposit_success"),

		// found card
		FOUND_CARD("found_card"),
		FOUND_CARD_SUCCESS("found_card_success"),

		// home page
		HOME_ACCOUNT_INFO("home_account_info"),
		LOGIN("login"),

		// lost card
		LOST_CARD("lost_card"),
		LOST_CARD_SUCCESS("lost_card_success"),

		TRANSACTION_LIST("transaction_list"),

		BROADCASTED_MANUAL_MODE("broadcasted_manual_mode"),
		;

		@Override
		public String toString()
		{
			return text;
		}
		private final String text;

		/**
		 * Each constant's text is the exact event name sent to Firebase, so changing it changes
		 * what the analytics data records.
		 */
		AnalyticsEvent(final String text)
		{
			this.text = text;
		}
	}
}
