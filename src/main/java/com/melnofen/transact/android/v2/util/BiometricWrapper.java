package com.melnofen.transact.android.v2.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;

import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Provides a way to work with Android's biometric api. See the Javadoc of
 * {@link #canSupportBioAuth(ILoginPortalInfo)} and {@link #attemptBioAuth(FragmentActivity, String, BiometricPrompt.AuthenticationCallback)}
 * for more information.
 *
 * This class wraps the androidx biometric API, which depends on the app's context.
 */
public class BiometricWrapper {

    @Inject
    public BiometricWrapper(@NonNull Context context) {
        this.context = context;
    }

    private Context context;

    /** Checks to see if the device can support bio auth. (has a biometric sensor and user has it set up)
     *  @param portalInfo The portal info of the portal to check to see if it supports biometric auth
     * */
    public boolean canSupportBioAuth(@NonNull ILoginPortalInfo portalInfo) {
        // Any canAuthenticate() result other than BIOMETRIC_SUCCESS returns false before the
        // portal is checked. Both checks must pass.
        return BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
                && canPortalAttemptBioAuth(portalInfo);
    }

    /** Checks to see if the portal can support bio auth. (has credentials saved) */
    private boolean canPortalAttemptBioAuth(@NonNull ILoginPortalInfo portalInfo) {
        // Only a stored refresh token counts. A portal without one is never offered biometric
        // sign-in.
        return portalInfo.getRefreshToken().isPresent();
    }

    /** Issues the authentication android api call onto the device.
     *  @param activity The fragment activity of the dialog
     *  @param username The account to show to the user
     *  @param bioCallback The callback of the bio auth argument.
     */
    public void attemptBioAuth(@NonNull FragmentActivity activity,
                               @NonNull String username,
                               @NonNull BiometricPrompt.AuthenticationCallback bioCallback) {
        // The executor posts every callback onto the main looper, so bioCallback runs on the main
        // thread and may touch UI directly.
        BiometricPrompt biometricPrompt = new BiometricPrompt(activity,
                new Executor() {
                    private final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                },
                bioCallback
        );

        // Device-credential fallback is not enabled here, so the negative button text is required
        // and build() rejects a prompt without it.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.sign_in))
                .setDescription(context.getString(R.string.continue_as_format, username))
                .setNegativeButtonText(context.getString(R.string.cancel))
                .build();

        biometricPrompt.authenticate(promptInfo);
    }
}
